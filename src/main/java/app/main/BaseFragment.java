package app.main;

/**
 * Base of FragmentComponent, which hands out ActivityBuilder through a(). It declares no members.
 */
public abstract class BaseFragment implements l.a.a.a.a, l.a.a.b.c.a.a_2, l.a.b.a {
}

package app.main;

/**
 * Base of DaggerAppComponent. It joins AppInjector with two other contracts and declares no
 * members.
 */
public abstract class BaseDelegate implements AppInjector, l.a.a.b.c.b.c, l.a.b.a {
}

package app.main;

import app.ui.home.HomeActivityInjector;

/**
 * Base of ActivityComponent. It gathers the activity-level injection interfaces and declares no
 * members.
 */
public abstract class BaseActivity implements HomeActivityInjector, l.a.a.b.b.a, l.a.a.b.c.e.a, l.a.b.a {
}

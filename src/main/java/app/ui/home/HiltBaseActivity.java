package app.ui.home;

import android.os.Bundle;

import com.raltarex.buzz.ui.main.HomeActivity;

import j.s.s0;

/**
 * Only HomeActivity may extend this, because onCreate casts this to HomeActivity and any other
 * subclass throws ClassCastException.
 */
public abstract class HiltBaseActivity extends j.b.k.l_2 implements l.a.b.b<Object> {
    public volatile l.a.a.b.c.a componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object f() {
        // The field is volatile, so the double check creates the component manager once even when
        // several threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public s0.b i() {
        s0.b factory = k.g.a.c0.a.Q(k.g.a.c0.a.N(this, l.a.a.b.b.a.class).a());
        if (factory != null) {
            return factory;
        }
        return super.i();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set during it.
        HomeActivityInjector injector = (HomeActivityInjector) f();
        injector.injectActivity((HomeActivity) this);
        super.onCreate(savedInstanceState);
    }
}

package app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import j.s.s0;

/**
 * Only HomeFragment may extend this, because ensureContextWrapper casts this to HomeFragment.
 */
public abstract class HiltBaseFragment extends j.p.d.m_2 implements l.a.b.b<Object> {
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper hiltContext;

    /**
     * Acts only on the first call: it builds the wrapper and injects once, and later calls do
     * nothing.
     */
    public final void ensureContextWrapper() {
        if (hiltContext == null) {
            hiltContext = new l.a.a.b.c.f(super.A(), this);
            FragmentInjector injector = (FragmentInjector) f();
            injector.injectFragment((HomeFragment) this);
        }
    }

    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.b.c.e(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public void f0(Activity activity) {
        M = true;
        // A repeated attach must come from the same activity the existing wrapper was built for; a
        // different activity fails this check.
        k.g.a.c0.a.w(
                hiltContext == null
                        || l.a.a.b.c.e.b(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Injection happens here on the first attach.
        ensureContextWrapper();
    }

    @Override
    public s0.b i() {
        s0.b factory = k.g.a.c0.a.R(this);
        if (factory != null) {
            return factory;
        }
        return super.i();
    }

    @Override
    public LayoutInflater r0(Bundle savedInstanceState) {
        // Each call builds a new wrapper around J()'s inflater and this fragment.
        LayoutInflater inflater = J();
        return LayoutInflater.from(new l.a.a.b.c.f(inflater, this));
    }

    @Override
    public Context A() {
        // This stays null until ensureContextWrapper has run.
        return hiltContext;
    }

    @Override
    public void g0(Context context) {
        super.g0(context);
        // The wrapper reads super.A(), so it is built only after super.g0 has run.
        ensureContextWrapper();
    }
}

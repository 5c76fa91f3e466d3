package app.favourite.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import j.p.d.m_2;
import j.s.s0;

/**
 * A() returns the wrapper, which stays null until the first attach.
 */
public abstract class HiltFragmentBase extends m_2 implements l.a.b.b<Object> {
    @Override
    public Context A() {
        return this.contextWrapper;
    }

    public final void inject() {
        // A non-null wrapper guards injection, so it runs only once per instance. The cast allows
        // only FavouriteFragment subclasses.
        if (this.contextWrapper == null) {
            Context context = super.A();
            this.contextWrapper = new l.a.a.b.c.f(context, this);
            ((ConfirmListener) f()).inject((FavouriteFragment) this);
        }
    }

    @Override // l.a.b.b
    public final Object f() {
        // Double-checked creation. The volatile field stops another thread from seeing a partly
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.b.c.e(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public void f0(Activity activity) {
        this.M = true;
        ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching to an activity other than the wrapper's base fails this check.
        k.g.a.c0.a.w(wrapper == null || l.a.a.b.c.e.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void g0(Context context) {
        super.g0(context);
        inject();
    }

    @Override
    public s0.b i() {
        s0.b factory = k.g.a.c0.a.R(this);
        // Falls back to super.i() when R returns null.
        return factory != null ? factory : super.i();
    }

    @Override
    public LayoutInflater r0(Bundle bundle) {
        LayoutInflater inflater = J();
        // The inflater is wrapped so inflated views get the fragment-bound context.
        return LayoutInflater.from(new l.a.a.b.c.f(inflater, this));
    }

    public ContextWrapper contextWrapper;
    public volatile l.a.a.b.c.e componentManager;
    public final Object lock = new Object();
}

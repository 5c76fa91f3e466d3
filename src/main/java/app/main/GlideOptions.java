package app.main;

import android.graphics.drawable.Drawable;

import k.b.a.q.s_2;
import k.b.a.q.w.c.n_2;

/**
 * Every override calls the superclass and casts the result to GlideOptions. A result of any other
 * type throws ClassCastException.
 */
public final class GlideOptions extends k.b.a.u.f implements Cloneable {

    public GlideOptions() {
        super();
    }

    @SuppressWarnings("CheckResult")
    @Override
    public k.b.a.u.a z(s_2 value) {
        // Calls A(value, true) directly instead of a superclass z. The cast needs A to return a
        // GlideOptions.
        return (GlideOptions) A(value, true);
    }

    @Override
    public Object clone() {
        // clone and e_4 follow the same superclass path, so both return GlideOptions.
        return (GlideOptions) super.e_4();
    }

    @Override
    public k.b.a.u.a l() {
        // Sets the inherited flag A and returns this same object, without calling the superclass.
        A = true;
        return this;
    }

    @Override
    public k.b.a.u.a e_4() {
        return (GlideOptions) super.e_4();
    }

    /**
     * GlideRequests.o uses this to turn options of another type into GlideOptions.
     */
    @Override
    public GlideOptions b(k.b.a.u.a<?> options) {
        return (GlideOptions) super.b(options);
    }

    @Override
    public k.b.a.u.a D(boolean flag) {
        return (GlideOptions) super.D(flag);
    }

    @Override
    public k.b.a.u.a y(boolean flag) {
        return (GlideOptions) super.y(flag);
    }

    @Override
    public k.b.a.u.a i(int value) {
        return (GlideOptions) super.i(value);
    }

    @Override
    public k.b.a.u.a q(int width, int height) {
        return (GlideOptions) super.q(width, height);
    }

    @Override
    public k.b.a.u.a r(int value) {
        return (GlideOptions) super.r(value);
    }

    @Override
    public k.b.a.u.a s(Drawable drawable) {
        return (GlideOptions) super.s(drawable);
    }

    @Override
    public k.b.a.u.a t(k.b.a.h value) {
        return (GlideOptions) super.t(value);
    }

    @Override
    public k.b.a.u.a g(k.b.a.q.u.k_2 value) {
        return (GlideOptions) super.g(value);
    }

    @Override
    public k.b.a.u.a f(Class type) {
        return (GlideOptions) super.f(type);
    }

    @Override
    public k.b.a.u.a w(k.b.a.q.n_2 option, Object value) {
        return (GlideOptions) super.w(option, value);
    }

    @Override
    public k.b.a.u.a j(k.b.a.q.b value) {
        return (GlideOptions) super.j(value);
    }

    @Override
    public k.b.a.u.a x(k.b.a.q.m_2 value) {
        return (GlideOptions) super.x(value);
    }

    @Override
    public k.b.a.u.a h(n_2 value) {
        return (GlideOptions) super.h(value);
    }

    @Override
    public k.b.a.u.a d() {
        return (GlideOptions) super.d();
    }

    @Override
    public k.b.a.u.a o() {
        return (GlideOptions) super.o();
    }

    @Override
    public k.b.a.u.a m() {
        return (GlideOptions) super.m();
    }

    @Override
    public k.b.a.u.a n() {
        return (GlideOptions) super.n();
    }

    @Override
    public k.b.a.u.a c() {
        return (GlideOptions) super.c();
    }
}

package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import k.b.a.q.s_2;
import k.b.a.q.w.c.n_2;

/**
 * Every override forwards to the superclass and casts back to GlideRequest, so chained calls keep
 * this type.
 */
public class GlideRequest<TranscodeType> extends k.b.a.k_2<TranscodeType> implements Cloneable {

    public GlideRequest(k.b.a.c glide, k.b.a.l_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Same call as E(listener), under a readable name.
     */
    public GlideRequest<TranscodeType> withRequestListener(k.b.a.u.e<TranscodeType> requestListener) {
        return (GlideRequest) super.E(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> d() {
        return (GlideRequest) super.d();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public k.b.a.k_2 E(k.b.a.u.e listener) {
        return (GlideRequest) super.E(listener);
    }

    @Override
    public k.b.a.k_2 G_2(k.b.a.u.a options) {
        return (GlideRequest) super.G_2(options);
    }

    @Override
    public k.b.a.k_2 O(Object value) {
        // Forwards to P rather than to super.O.
        return (GlideRequest) P(value);
    }

    @Override
    public k.b.a.u.a g(k.b.a.q.u.k_2 value) {
        return (GlideRequest) super.g(value);
    }

    @Override
    public GlideRequest<TranscodeType> S(k.b.a.m_2<?, ? super TranscodeType> value) {
        return (GlideRequest) super.S(value);
    }

    @Override
    public k.b.a.u.a b(k.b.a.u.a options) {
        // Routes to super.G_2, not super.b, so b and G_2 apply options the same way.
        return (GlideRequest) super.G_2(options);
    }

    @Override
    public k.b.a.k_2 N(Integer value) {
        return (GlideRequest) super.N(value);
    }

    @Override
    public k.b.a.u.a y(boolean flag) {
        return (GlideRequest) super.y(flag);
    }

    @Override
    public GlideRequest<TranscodeType> i(int value) {
        return (GlideRequest) super.i(value);
    }

    @Override
    public k.b.a.u.a q(int width, int height) {
        return (GlideRequest) super.q(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> r(int value) {
        return (GlideRequest) super.r(value);
    }

    @Override
    public GlideRequest<TranscodeType> s(Drawable drawable) {
        return (GlideRequest) super.s(drawable);
    }

    @Override
    public k.b.a.u.a t(k.b.a.h value) {
        return (GlideRequest) super.t(value);
    }

    @Override
    public k.b.a.u.a f(Class type) {
        return (GlideRequest) super.f(type);
    }

    @Override
    public k.b.a.u.a x(k.b.a.q.m_2 value) {
        return (GlideRequest) super.x(value);
    }

    @Override
    public k.b.a.u.a w(k.b.a.q.n_2 option, Object value) {
        return (GlideRequest) super.w(option, value);
    }

    @Override
    public k.b.a.u.a j(k.b.a.q.b value) {
        return (GlideRequest) super.j(value);
    }

    @Override
    public k.b.a.u.a D(boolean flag) {
        return (GlideRequest) super.D(flag);
    }

    @Override
    public k.b.a.u.a h(n_2 value) {
        return (GlideRequest) super.h(value);
    }

    @Override
    public k.b.a.u.a z(s_2 value) {
        // Calls A(value, true) directly, as GlideOptions.z does.
        return (GlideRequest) A(value, true);
    }

    @Override
    public k.b.a.u.a m() {
        return (GlideRequest) super.m();
    }

    @Override
    public k.b.a.u.a o() {
        return (GlideRequest) super.o();
    }

    @Override
    public k.b.a.u.a n() {
        return (GlideRequest) super.n();
    }

    @Override
    public k.b.a.u.a l() {
        // Sets the inherited flag A and returns this same object, without calling the superclass,
        // as GlideOptions.l does.
        A = true;
        return this;
    }

    @Override
    public k.b.a.u.a c() {
        return (GlideRequest) super.c();
    }

    @Override
    public k.b.a.u.a e_4() {
        // Returns clone(), so the result is a GlideRequest and not whatever the superclass e_4
        // returns.
        return clone();
    }
}

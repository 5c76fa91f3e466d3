package app.main;

import android.content.Context;
import android.graphics.Bitmap;

import k.b.a.r.q_2;

public class GlideRequests extends k.b.a.l_2 {

    @Override
    public GlideRequest<Bitmap> j() {
        return (GlideRequest) super.j();
    }

    @Override
    public void o(k.b.a.u.f options) {
        // Options that are not GlideOptions go through b on a new GlideOptions, so the superclass
        // always receives that type.
        super.o(!(options instanceof GlideOptions) ? (new GlideOptions()).b(options) : options);
    }

    public GlideRequests(k.b.a.c glide, k.b.a.r.l_2 lifecycle, q_2 requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public k.b.a.k_2 k() {
        return (GlideRequest) super.k();
    }

    @Override
    public k.b.a.k_2 i(Class resourceClass) {
        // Builds the GlideRequest here so that i returns this subclass. It uses the inherited
        // fields h_2 and i.
        return new GlideRequest<>(this.h_2, this, resourceClass, this.i);
    }
}

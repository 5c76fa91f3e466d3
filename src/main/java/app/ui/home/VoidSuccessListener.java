package app.ui.home;

import app.main.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class VoidSuccessListener<ResultT> implements k.f.b.e.a.i.a<Void> {
    public static final VoidSuccessListener instance=new VoidSuccessListener();

    @Override
    public final void a(k.f.b.e.a.i.r_2<Void> it) {
        Intrinsics.checkParameterIsNotNull(it,"it");
        Analytics.INSTANCE.logAppRating();
    }

}

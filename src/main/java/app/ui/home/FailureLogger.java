package app.ui.home;

import kotlin.jvm.internal.Intrinsics;

public final class FailureLogger implements k.f.b.c.j.c {
    public static final FailureLogger instance=new FailureLogger();
    @Override
    public final void b(Exception it) {
        Intrinsics.checkParameterIsNotNull(it,"it");
    }
}

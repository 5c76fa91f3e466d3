/*
 * Shared failure listener that only checks the exception is non-null; it records nothing about it.
 */
package app.ui.home;

import kotlin.jvm.internal.Intrinsics;

public final class FailureLogger implements com.google.android.gms.tasks.OnFailureListener {
    public static final FailureLogger instance=new FailureLogger();
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkParameterIsNotNull(it,"it");
    }
}

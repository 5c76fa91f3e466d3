/*
 * Logs an app rating event through Analytics whenever the task completes; as an OnCompleteListener
 * it runs on failure as well as success.
 */
package app.ui.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.main.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class VoidSuccessListener implements OnCompleteListener<Void> {
    public static final VoidSuccessListener instance=new VoidSuccessListener();

    @Override
    public final void onComplete(Task<Void> it) {
        Intrinsics.checkParameterIsNotNull(it,"it");
        Analytics.INSTANCE.logAppRating();
    }

}

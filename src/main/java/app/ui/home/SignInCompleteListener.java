/*
 * Reacts to a successfully fetched AppUpdateInfo by calling HomeActivity.showUpdateSnackbar with
 * the activity and the stored task.
 */
package app.ui.home;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.raltarex.buzz.ui.main.HomeActivity;

public final class SignInCompleteListener implements OnSuccessListener<AppUpdateInfo> {
    public final HomeActivity activity;
    public final Task<AppUpdateInfo> task;

    public SignInCompleteListener(HomeActivity homeActivity, Task<AppUpdateInfo> appUpdateInfoTask) {
        this.activity = homeActivity;
        this.task = appUpdateInfoTask;
    }
    @Override
    public void onSuccess(AppUpdateInfo result) {
        AppUpdateInfo account = (AppUpdateInfo) result;
        // The result is only cast and not passed on; showUpdateSnackbar gets the task given at
        // construction instead.
        HomeActivity.showUpdateSnackbar(this.activity, this.task);
    }
}

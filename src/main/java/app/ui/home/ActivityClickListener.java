/*
 * Forwards each click to HomeActivity.openPlayStore with the activity captured at construction;
 * the clicked view itself is never used.
 */
package app.ui.home;

import android.view.View;

import com.raltarex.buzz.ui.main.HomeActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ActivityClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        HomeActivity.openPlayStore(this.activity);
    }
}

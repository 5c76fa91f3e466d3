/*
 * A click pops the parent fragment manager's back stack, leaving this screen instead of reloading
 * it.
 */
package app.profile.ui;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public RetryClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getParentFragmentManager().popBackStack();
    }
}

/*
 * Leaves the video screen on click by popping the parent fragment manager's back stack.
 */
package app.photo;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final VideoFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.getParentFragmentManager().popBackStack();
    }

    public BackClickListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

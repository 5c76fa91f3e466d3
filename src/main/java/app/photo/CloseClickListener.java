/*
 * Handles a click by popping the parent fragment manager's back stack, which leaves the photo
 * fragment.
 */
package app.photo;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final PhotoFragment fragment;

    public CloseClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getParentFragmentManager().popBackStack();
    }
}

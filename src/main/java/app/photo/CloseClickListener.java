package app.photo;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final PhotoFragment fragment;

    public CloseClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The whole close action is popping the fragment's parent back stack.
     */
    @Override
    public final void onClick(View v) {
        fragment.getParentFragmentManager().popBackStack();
    }
}

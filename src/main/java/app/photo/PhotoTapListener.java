package app.photo;

import android.widget.ImageView;

public final class PhotoTapListener implements k.e.a.a.e {
    public final PhotoFragment fragment;

    public PhotoTapListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A tap toggles the mode: fullscreen shows the system UI, otherwise it is hidden.
     */
    @Override
    public final void a(ImageView view, float x, float y) {
        if (fragment.isFullscreen) {
            PhotoFragment.showSystemUi(fragment);
        } else {
            PhotoFragment.hideSystemUi(fragment);
        }
    }
}

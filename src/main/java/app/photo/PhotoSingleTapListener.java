package app.photo;

import android.widget.ImageView;

public final class PhotoSingleTapListener implements k.e.a.a.d {
    public final PhotoFragment fragment;

    public PhotoSingleTapListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same toggle as PhotoTapListener: fullscreen shows the system UI, otherwise it is hidden.
     */
    @Override
    public final void a(ImageView view) {
        if (fragment.isFullscreen) {
            PhotoFragment.showSystemUi(fragment);
        } else {
            PhotoFragment.hideSystemUi(fragment);
        }
    }
}

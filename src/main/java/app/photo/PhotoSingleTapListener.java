/*
 * Toggles the system UI on taps outside the photo: if the fragment's isFullscreen flag is set it
 * calls showSystemUi, and otherwise it calls hideSystemUi.
 */
package app.photo;

import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;

public final class PhotoSingleTapListener implements OnOutsidePhotoTapListener {
    public final PhotoFragment fragment;

    public PhotoSingleTapListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOutsidePhotoTap(ImageView view) {
        if (fragment.isFullscreen) {
            PhotoFragment.showSystemUi(fragment);
        } else {
            PhotoFragment.hideSystemUi(fragment);
        }
    }
}

/*
 * Applies the same system UI toggle to taps on the photo itself. The x and y tap coordinates are
 * ignored, and only isFullscreen decides between showSystemUi and hideSystemUi.
 */
package app.photo;

import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

public final class PhotoTapListener implements OnPhotoTapListener {
    public final PhotoFragment fragment;

    public PhotoTapListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPhotoTap(ImageView view, float x, float y) {
        if (fragment.isFullscreen) {
            PhotoFragment.showSystemUi(fragment);
        } else {
            PhotoFragment.hideSystemUi(fragment);
        }
    }
}

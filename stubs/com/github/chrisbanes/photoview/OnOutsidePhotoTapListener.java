// Stand-in for PhotoView's OnOutsidePhotoTapListener: told of a single tap on the view outside the
// shown photo (or when there is no photo).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}

/*
 * Acts as a Glide listener for a bitmap load in the photo fragment. On success or failure it hides
 * the fragment's progress bar, and on failure it also shows a long toast with an error string.
 */
package app.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltarex.buzz.R;

public final class PhotoLoadListener implements RequestListener<Bitmap> {
    public final PhotoFragment fragment;

    public PhotoLoadListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                   DataSource dataSource, boolean isFirstResource) {
        ProgressBar photoProgress = fragment.binding.photoProgress;
        photoProgress.setVisibility(View.GONE);
        // Returning false lets Glide go on to deliver the bitmap to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        ProgressBar photoProgress = fragment.binding.photoProgress;
        photoProgress.setVisibility(View.GONE);
        Context context = fragment.getContext();
        // getContext() is null while the fragment is not attached, so the toast is skipped in that
        // case.
        if (context != null) {
            String message = fragment.getString(R.string.error_unable_to_load);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        // Returning false leaves Glide's usual failure handling on the target in place.
        return false;
    }
}

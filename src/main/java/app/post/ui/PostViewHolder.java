package app.post.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.data.post.PostImagePreview;
import com.raltarex.buzz.util.AspectRatioImageView;

import androidx.palette.graphics.Palette;

import app.buzz.core.ContentPrefs;
import app.main.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one post row. filter must be assigned before an over-18 post is bound.
 */
public final class PostViewHolder extends RecyclerView.ViewHolder {
    public String imageUrl = "";
    public PostData postData;
    public ContentPrefs filter;
    public Bitmap coverBitmap;

    // region Public methods

    /**
     * Method used for binding the post data to the item view.
     *
     * @param imageUrl The url of the item image.
     * @param view     The item view.
     */
    public final void bindImage(String imageUrl, View view,
            final ShimmerDrawable shimmerDrawable, final PostData postData) {
        // Check for "over 18"
        if (postData.getOver18()) {
            ContentPrefs contentPrefs = this.filter;
            // If filter was never set, binding an over-18 post throws a NullPointerException
            // instead of showing the post.
            if (contentPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filter");
                throw null;
            } else if (!contentPrefs.isContentEnabled()) {
                // Showing the sensitive content overlay
                Group group = (Group) view.findViewById(ViewIds.sensitive_content_group);
                Intrinsics.checkExpressionValueIsNotNull(group, "itemView.sensitive_content_group");
                group.setVisibility(View.VISIBLE);
                // Preventing showing time and GIF logo
                TextView textView = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvPlaybackTime");
                textView.setVisibility(View.GONE);
                ImageView imageView = (ImageView) view.findViewById(ViewIds.ivGifLogo);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.ivGifLogo");
                imageView.setVisibility(View.GONE);
                // load blurred image
                AspectRatioImageView imageView2 = (AspectRatioImageView) view.findViewById(ViewIds.iv_post);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.iv_post");
                Intrinsics.checkParameterIsNotNull(imageView2, "$this$loadBlurredImage");
                Intrinsics.checkParameterIsNotNull(shimmerDrawable, "shimmerDrawable");

                // Over-18 posts with content disabled load a blurred copy and return early, so the
                // GIF logo and the playback time stay hidden.
                final RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        shimmerDrawable.stopShimmer();
                        // Returning false lets Glide go on with its own handling of the result.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                            boolean isFirstResource) {
                        // Only this branch stores the loaded bitmap in coverBitmap. The unblurred
                        // path below leaves the field as it was.
                        coverBitmap = resource;
                        return false;
                    }
                };
                Glide.with(imageView2.getContext()).asBitmap().load(imageUrl).placeholder(shimmerDrawable)
                        .transform(new BlurTransformation(25, 6))
                        .transition(BitmapTransitionOptions.withCrossFade(350)).listener(listener).into(imageView2).clearOnDetach();
                // Stopping here keeps the unblurred load below from replacing the blurred image.
                return;
            }
        }
        // Showing image directly
        Group group = (Group) view.findViewById(ViewIds.sensitive_content_group);
        Intrinsics.checkExpressionValueIsNotNull(group, "itemView.sensitive_content_group");
        // The overlay is hidden on every unblurred bind so that a recycled row does not keep it
        // from an earlier over-18 post.
        group.setVisibility(View.GONE);
        // Handling GIF duration
        PostImagePreview preview;
        PostImagePreview.LVideoPreview video;
        Integer duration = null;

        // The duration comes from the holder's postData field, not from the postData parameter.
        // When that field, its preview or its video preview is null, no time is shown.
        PostData pData = this.postData;
        if (pData != null && (preview = pData.getPreview()) != null && (video = preview.getRedditVideoPreview()) != null) {
            duration = video.getDuration();
        }
        if (postData.isGif()) {
            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivGifLogo);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.ivGifLogo");
            imageView.setVisibility(View.VISIBLE);
            if (duration != null) {
                // Seconds are split into minutes and seconds: 125 gives "02:05", and 6000 gives
                // "100:00" because %02d only pads and never truncates.
                int time = duration;
                int m = time / 60;
                int s = time % 60;

                String fancyTime = String.format("%02d:%02d", new Object[] { m, s });
                Intrinsics.checkNotNullExpressionValue(fancyTime, "java.lang.String.format(format, *args)");
                TextView textView = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvPlaybackTime");
                textView.setText(fancyTime);
                TextView textView2 = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.tvPlaybackTime");
                textView2.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-GIF posts hide both the logo and the time, so a recycled GIF row leaves nothing
            // behind.
            ImageView imageView2 = (ImageView) view.findViewById(ViewIds.ivGifLogo);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.ivGifLogo");
            imageView2.setVisibility(View.GONE);
            TextView textView3 = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tvPlaybackTime");
            textView3.setVisibility(View.GONE);
        }

        // Once the image arrives, this listener works out the post's palette.
        PaletteListener listener = new PaletteListener(shimmerDrawable, postData);

        // loadPhotoUrl
        AspectRatioImageView imageView3 = (AspectRatioImageView) view.findViewById(ViewIds.iv_post);
        Intrinsics.checkExpressionValueIsNotNull(imageView3, "itemView.iv_post");
        Intrinsics.checkParameterIsNotNull(imageView3, "$this$loadPhotoUrl");
        Intrinsics.checkParameterIsNotNull(shimmerDrawable, "shimmerDrawable");

        Glide.with(imageView3.getContext()).asBitmap().load(imageUrl).placeholder(shimmerDrawable)
                .transition(BitmapTransitionOptions.withCrossFade(350)).listener(
                        listener).into(imageView3).clearOnDetach();
    }

    /**
     * Creates a basic default shimmer.
     *
     * @return The generated {@link ShimmerDrawable}.
     */
    public final ShimmerDrawable createShimmer() {
        // Alpha shimmer (DST_IN), left to right, 1800 ms, base alpha 0.7, highlight alpha 0.6,
        // starting on its own.
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setDuration(1800L)
                .setBaseAlpha(0.7F)
                .setHighlightAlpha(0.6F)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setAutoStart(true)
                .build();
        ShimmerDrawable drawable = new ShimmerDrawable();
        drawable.setShimmer(shimmer);
        return drawable;
    }

    // endregion

    // region PaletteListener

    public static final class PaletteListener implements RequestListener<Bitmap> {
        /**
         * Builds a palette from the loaded bitmap and stores one swatch value on the post. The
         * shimmer is touched only when the load fails.
         */
        public final ShimmerDrawable shimmerDrawable;
        public final PostData postData;

        // region Constructor

        public PaletteListener(ShimmerDrawable shimmer, PostData postData) {
            this.shimmerDrawable = shimmer;
            this.postData = postData;
        }

        // endregion

        // region RequestListener implementation

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
            shimmerDrawable.stopShimmer();
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                boolean isFirstResource) {
            Bitmap bitmap = resource;
            // A null resource leaves the post's palette unchanged.
            if (bitmap != null) {
                // A recycled bitmap cannot be read, so this throws. The dark muted swatch is
                // kept; with no fitting swatch, the palette is set to 1.
                postData.setPalette(Palette.from(bitmap).generate().getDarkMutedColor(1));
            }
            return false;
        }

        // endregion
    }

    // endregion

    // region Constructor

    public PostViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    // endregion
}

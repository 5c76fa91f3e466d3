/*
 * Binds a post's image into a list row, choosing between a blurred load behind a sensitive-content
 * overlay and a normal load with a GIF badge and duration. Both paths load through Glide as a
 * bitmap with a shimmer placeholder and a 350 ms crossfade, and clear the request when the view
 * detaches. The filter field must be set before bindImage meets a post marked over 18. The blurred
 * load keeps its bitmap in coverBitmap; the normal load hands the bitmap to PaletteListener, which
 * picks a dark muted color from it and stores that color on the post data.
 */
package app.post.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.Group;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.data.post.PostImagePreview;
import com.raltarex.buzz.util.AspectRatioImageView;

import app.buzz.core.ContentPrefs;
import app.main.ViewIds;
import app.main.GlideRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public String imageUrl = "";
    /**
     * bindImage reads the video duration from this field, not from its postData parameter, so the
     * time shown comes from whatever post this field holds.
     */
    public PostData postData;
    /**
     * Must be assigned before bindImage meets a post marked over 18; if it is still null there,
     * Kotlin's uninitialized-property exception is thrown.
     */
    public ContentPrefs filter;
    /**
     * Written by the blurred load when its bitmap is ready; the normal load does not write it.
     */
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
            // Over-18 posts take the blurred path only when the preferences have that content
            // turned off; with it on they fall through to the normal load below.
            ContentPrefs contentPrefs = this.filter;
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

                // Loading as a bitmap makes Glide hand onResourceReady a Bitmap, which the cast
                // below relies on.
                RequestBuilder<Bitmap> request = Glide.with(imageView2.getContext()).asBitmap().load(imageUrl);
                final RequestListener listener = new RequestListener() {
                    @Override // k.b.a.u.RequestListener
                    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        // Stops the placeholder animation on failure; returning false leaves Glide
                        // to handle the failure as usual.
                        shimmerDrawable.stopShimmer();
                        return false;
                    }

                    @Override // k.b.a.u.RequestListener
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                            boolean isFirstResource) {
                        coverBitmap = (Bitmap) resource;
                        return false;
                    }
                };
                // Blur with radius 25 and sampling 6, crossfade from the shimmer over 350 ms, and
                // clearOnDetach so the request is cleared when the image view leaves the window
                // and restarted if it comes back.
                request.placeholder(shimmerDrawable).transform(new BlurTransformation(25, 6))
                        .transition(BitmapTransitionOptions.withCrossFade(350)).listener(listener).into(imageView2).clearOnDetach();
                // Returning here keeps the overlay visible and skips the unblurred load and the
                // GIF badge below.
                return;
            }
        }
        // Showing image directly
        Group group = (Group) view.findViewById(ViewIds.sensitive_content_group);
        Intrinsics.checkExpressionValueIsNotNull(group, "itemView.sensitive_content_group");
        group.setVisibility(View.GONE);
        // Handling GIF duration
        PostImagePreview preview;
        PostImagePreview.LVideoPreview video;
        // Any missing link in the preview chain leaves this null, and then no time text is
        // written.
        Integer duration = null;

        PostData pData = this.postData;
        if (pData != null && (preview = pData.getPreview()) != null && (video = preview.getRedditVideoPreview()) != null) {
            duration = video.getDuration();
        }
        if (postData.isGif()) {
            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivGifLogo);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.ivGifLogo");
            imageView.setVisibility(View.VISIBLE);
            if (duration != null) {
                int time = duration;
                // Seconds split into minutes and remainder: 135 gives m = 2 and s = 15, shown as
                // 02:15; %02d only pads, so 6000 seconds shows as 100:00.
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
            // Non-GIF posts hide both the badge and the time label.
            ImageView imageView2 = (ImageView) view.findViewById(ViewIds.ivGifLogo);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "itemView.ivGifLogo");
            imageView2.setVisibility(View.GONE);
            TextView textView3 = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.tvPlaybackTime");
            textView3.setVisibility(View.GONE);
        }

        // The palette listener gets the postData parameter, so the chosen color is written to the
        // post being bound.
        PaletteListener listener = new PaletteListener(shimmerDrawable, postData);

        // loadPhotoUrl
        AspectRatioImageView imageView3 = (AspectRatioImageView) view.findViewById(ViewIds.iv_post);
        Intrinsics.checkExpressionValueIsNotNull(imageView3, "itemView.iv_post");
        Intrinsics.checkParameterIsNotNull(imageView3, "$this$loadPhotoUrl");
        Intrinsics.checkParameterIsNotNull(shimmerDrawable, "shimmerDrawable");

        // Same request as the blurred path without the blur, so the palette is worked out from the
        // sharp image.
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
        // An alpha shimmer (DST_IN), left to right, 1800 ms, starting on its own. The builder
        // computes the gradient colors and positions, and setShimmer rebuilds the animator.
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
        builder.setDuration(1800L);
        // Base alpha 0.7
        builder.setBaseAlpha(0.7F);
        // Highlight alpha 0.6
        builder.setHighlightAlpha(0.6F);
        builder.setDirection(Shimmer.Direction.LEFT_TO_RIGHT);
        builder.setAutoStart(true);
        // Gradient colors
        // Gradient positions
        Shimmer shimmer = builder.build();
        // Each call returns its own drawable with its own animator.
        ShimmerDrawable drawable = new ShimmerDrawable();
        // Rebuild the animator, keeping its running state
        drawable.setShimmer(shimmer);
        // Asks for a redraw so the new shimmer settings show at once.
        drawable.invalidateSelf();
        return drawable;
    }

    // endregion

    // region PaletteListener

    public static final class PaletteListener implements RequestListener {
        /**
         * Glide listener for the normal load: on failure it stops the shimmer; on success it works
         * out a palette color from the bitmap and writes it to postData.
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

        @Override // k.b.a.u.RequestListener
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            // Returning false lets Glide go on with its usual failure handling.
            shimmerDrawable.stopShimmer();
            return false;
        }

        @Override // k.b.a.u.RequestListener
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                boolean isFirstResource) {
            // The request asked for a bitmap, so the resource is a Bitmap; a null one skips the
            // palette work and still returns false.
            Bitmap bitmap = (Bitmap) resource;
            if (bitmap != null) {
                ArrayList<androidx.palette.graphics.Target> targets = new ArrayList<>();
                ArrayList<Palette.Filter> filters = new ArrayList<>();
                // A recycled bitmap cannot be read, so it is rejected with an exception before any
                // scaling.
                if (bitmap.isRecycled()) {
                    throw new IllegalArgumentException("Bitmap is not valid");
                }
                // Palette.Builder adds its default filter itself.
                // Targets are scored in this order. A target with d set claims its swatch, so
                // later targets cannot pick that color.
                targets.add(androidx.palette.graphics.Target.LIGHT_VIBRANT);
                targets.add(androidx.palette.graphics.Target.VIBRANT);
                targets.add(androidx.palette.graphics.Target.DARK_VIBRANT);
                targets.add(androidx.palette.graphics.Target.LIGHT_MUTED);
                targets.add(androidx.palette.graphics.Target.MUTED);
                targets.add(androidx.palette.graphics.Target.DARK_MUTED);
                // Scale the bitmap down to at most 12544 pixels
                double scaleRatio = -1.0;
                int width = bitmap.getWidth();
                int area = bitmap.getHeight() * width;
                if (area > 12544) {
                    scaleRatio = Math.sqrt((double) 12544 / area);
                }
                Bitmap scaledBitmap;
                // -1 marks no scaling: a 100 × 100 image has area 10,000 and is used as it is.
                if (scaleRatio <= 0.0) {
                    scaledBitmap = bitmap;
                } else {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scaleRatio),
                            (int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
                }
                int scaledWidth = scaledBitmap.getWidth();
                int scaledHeight = scaledBitmap.getHeight();
                int[] pixels = new int[scaledWidth * scaledHeight];
                scaledBitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                Palette.Filter[] filterArray = filters.isEmpty() ? null
                        : filters.toArray(new Palette.Filter[filters.size()]);
                // Quantizes the scaled bitmap to at most 16 colors; this must run before the
                // scaled copy is recycled below.
                Palette palette = Palette.from(scaledBitmap).maximumColorCount(16).generate();
                // Only the copy made here is recycled; the bitmap passed in is left alone.
                if (scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                List<Palette.Swatch> swatches = palette.getSwatches();
                // RGB values claimed by exclusive targets, checked when later targets look for a
                // match.
                SparseBooleanArray usedColors = new SparseBooleanArray();
                // Maps each target to its chosen swatch, or to null when nothing fitted.
                SimpleArrayMap selectedSwatches = new ArrayMap<>();
                // Find the most populous swatch
                int swatchCount = swatches.size();
                // Starting at MIN_VALUE lets the first swatch win at once; on equal populations
                // the earlier swatch stays.
                int maxPopulation = Integer.MIN_VALUE;
                Palette.Swatch dominantSwatch = null;
                for (int s = 0; s < swatchCount; s++) {
                    Palette.Swatch swatch = swatches.get(s);
                    int population = swatch.getPopulation();
                    if (population > maxPopulation) {
                        dominantSwatch = swatch;
                        maxPopulation = population;
                    }
                }
                // Targets are handled in list order, so an earlier exclusive target takes its
                // color first.
                int targetCount = targets.size();
                for (int t = 0; t < targetCount; t++) {
                    androidx.palette.graphics.Target paletteTarget = targets.get(t);
                    float[] targetWeights = {paletteTarget.getSaturationWeight(), paletteTarget.getLightnessWeight(), paletteTarget.getPopulationWeight()};
                    // Normalize the positive weights of the target
                    int weightCount = targetWeights.length;
                    // Only positive weights count: {1, 2, 0} sums to 3 and becomes {0.33, 0.67,
                    // 0}; zero or negative weights stay as they are and add nothing to the score.
                    float weightSum = 0.0F;
                    for (int w = 0; w < weightCount; w++) {
                        float weight = targetWeights[w];
                        if (weight > 0.0F) {
                            weightSum += weight;
                        }
                    }
                    // With no positive weight the array is left alone and every fitting swatch
                    // scores 0, so the first one wins.
                    if (weightSum != 0.0F) {
                        int length = targetWeights.length;
                        for (int w = 0; w < length; w++) {
                            float[] weights = targetWeights;
                            if (weights[w] > 0.0F) {
                                weights[w] /= weightSum;
                            }
                        }
                    }
                    // Pick the best scoring swatch that fits the target
                    int size = swatches.size();
                    Palette.Swatch bestSwatch = null;
                    float bestScore = 0.0F;
                    for (int s = 0; s < size; s++) {
                        Palette.Swatch swatch = swatches.get(s);
                        float[] hsl = swatch.getHsl();
                        float[] saturationTargets = {paletteTarget.getMinimumSaturation(), paletteTarget.getTargetSaturation(), paletteTarget.getMaximumSaturation()};
                        boolean matches;
                        // A swatch fits when its saturation (hsl[1]) and lightness (hsl[2]) both
                        // lie inside the target's inclusive ranges and its RGB is not already
                        // claimed.
                        if (hsl[1] >= saturationTargets[0] && hsl[1] <= saturationTargets[2]) {
                            float[] lightnessTargets = {paletteTarget.getMinimumLightness(), paletteTarget.getTargetLightness(), paletteTarget.getMaximumLightness()};
                            matches = hsl[2] >= lightnessTargets[0] && hsl[2] <= lightnessTargets[2]
                                    && !usedColors.get(swatch.getRgb());
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            float[] swatchHsl = swatch.getHsl();
                            int dominantPopulation;
                            if (dominantSwatch != null) {
                                dominantPopulation = dominantSwatch.getPopulation();
                            } else {
                                // Used as a divisor below, so the null case falls back to 1.
                                dominantPopulation = 1;
                            }
                            float[] weights = targetWeights;
                            // Each part is weight times closeness: with weights {0.33, 0.67, 0},
                            // saturation 0.5 against target 0.5 and lightness 0.3 against 0.26
                            // give 0.33 × 1 + 0.67 × 0.96 ≈ 0.97; the population part divides by
                            // the dominant population, e.g. 50 / 200 = 0.25.
                            float saturationScore = weights[0] > 0.0F
                                    ? weights[0] * (1.0F - Math.abs(swatchHsl[1] - paletteTarget.getTargetSaturation())) : 0.0F;
                            float lightnessScore = weights[1] > 0.0F
                                    ? weights[1] * (1.0F - Math.abs(swatchHsl[2] - paletteTarget.getTargetLightness())) : 0.0F;
                            float score = saturationScore + lightnessScore
                                    + (weights[2] > 0.0F ? weights[2] * ((float) swatch.getPopulation() / dominantPopulation) : 0.0F);
                            // The first fitting swatch is always taken, even at score 0; later
                            // ones replace it only with a strictly higher score.
                            if (bestSwatch == null || score > bestScore) {
                                bestSwatch = swatch;
                                bestScore = score;
                            }
                        }
                    }
                    if (bestSwatch != null && paletteTarget.isExclusive()) {
                        usedColors.append(bestSwatch.getRgb(), true);
                    }
                    // A null is stored too when nothing fitted, which the lookup below treats as
                    // no swatch.
                    selectedSwatches.put(paletteTarget, bestSwatch);
                }
                usedColors.clear();
                // Of the six results, only the dark muted swatch is used.
                Palette.Swatch chosenSwatch = (Palette.Swatch) selectedSwatches.get(androidx.palette.graphics.Target.DARK_MUTED);
                // Its RGB becomes the post's palette color; with no swatch the value 1 is stored.
                postData.setPalette(chosenSwatch != null ? chosenSwatch.getRgb() : 1);
            }
            // Returning false lets Glide place the bitmap into the image view as usual.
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

package app.post.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.buzz.data.post.PostData;
import com.raltarex.buzz.data.post.PostImagePreview;
import com.raltarex.buzz.util.AspectRatioImageView;

import app.buzz.core.ContentPrefs;
import app.main.ViewIds;
import app.main.GlideRequest;

import j.d0.t_2;
import j.f.ArrayMap;
import j.f.SimpleArrayMap;
import j.w.a.ColorCutQuantizer;
import j.w.a.Palette;

import java.util.ArrayList;
import java.util.List;

import k.b.a.q.DataSource;
import k.b.a.q.u.GlideException;
import k.b.a.q.w.c.BitmapTransitionOptions;
import k.b.a.u.RequestListener;
import k.b.a.u.j.Target;
import k.d.a.Shimmer;
import k.d.a.ShimmerDrawable;

import p.q.c.Intrinsics;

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
                Intrinsics.k("filter");
                throw null;
            } else if (!contentPrefs.isContentEnabled()) {
                // Showing the sensitive content overlay
                Group group = (Group) view.findViewById(ViewIds.sensitive_content_group);
                Intrinsics.b(group, "itemView.sensitive_content_group");
                group.setVisibility(View.VISIBLE);
                // Preventing showing time and GIF logo
                TextView textView = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
                Intrinsics.b(textView, "itemView.tvPlaybackTime");
                textView.setVisibility(View.GONE);
                ImageView imageView = (ImageView) view.findViewById(ViewIds.ivGifLogo);
                Intrinsics.b(imageView, "itemView.ivGifLogo");
                imageView.setVisibility(View.GONE);
                // load blurred image
                AspectRatioImageView imageView2 = (AspectRatioImageView) view.findViewById(ViewIds.iv_post);
                Intrinsics.b(imageView2, "itemView.iv_post");
                Intrinsics.f(imageView2, "$this$loadBlurredImage");
                Intrinsics.f(shimmerDrawable, "shimmerDrawable");

                // Over-18 posts with content disabled load a blurred copy and return early, so the
                // GIF logo and the playback time stay hidden.
                GlideRequest request = (GlideRequest) t_2.x1(imageView2.getContext()).j().P(imageUrl);
                final RequestListener listener = new RequestListener() {
                    @Override // k.b.a.u.RequestListener
                    public boolean a(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        shimmerDrawable.b();
                        // Returning false lets Glide go on with its own handling of the result.
                        return false;
                    }

                    @Override // k.b.a.u.RequestListener
                    public boolean b(Object resource, Object model, Target target, DataSource dataSource,
                            boolean isFirstResource) {
                        // Only this branch stores the loaded bitmap in coverBitmap. The unblurred
                        // path below leaves the field as it was.
                        coverBitmap = (Bitmap) resource;
                        return false;
                    }
                };
                ((GlideRequest) request.s(shimmerDrawable).A(new o.a.a.a.b(25, 6), true))
                        .S(BitmapTransitionOptions.c(350)).T(listener).M(imageView2).i();
                // Stopping here keeps the unblurred load below from replacing the blurred image.
                return;
            }
        }
        // Showing image directly
        Group group = (Group) view.findViewById(ViewIds.sensitive_content_group);
        Intrinsics.b(group, "itemView.sensitive_content_group");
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
            Intrinsics.b(imageView, "itemView.ivGifLogo");
            imageView.setVisibility(View.VISIBLE);
            if (duration != null) {
                // Seconds are split into minutes and seconds: 125 gives "02:05", and 6000 gives
                // "100:00" because %02d only pads and never truncates.
                int time = duration;
                int m = time / 60;
                int s = time % 60;

                String fancyTime = String.format("%02d:%02d", new Object[] { m, s });
                Intrinsics.d(fancyTime, "java.lang.String.format(format, *args)");
                TextView textView = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
                Intrinsics.b(textView, "itemView.tvPlaybackTime");
                textView.setText(fancyTime);
                TextView textView2 = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
                Intrinsics.b(textView2, "itemView.tvPlaybackTime");
                textView2.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-GIF posts hide both the logo and the time, so a recycled GIF row leaves nothing
            // behind.
            ImageView imageView2 = (ImageView) view.findViewById(ViewIds.ivGifLogo);
            Intrinsics.b(imageView2, "itemView.ivGifLogo");
            imageView2.setVisibility(View.GONE);
            TextView textView3 = (TextView) view.findViewById(ViewIds.tvPlaybackTime);
            Intrinsics.b(textView3, "itemView.tvPlaybackTime");
            textView3.setVisibility(View.GONE);
        }

        // Once the image arrives, this listener works out the post's palette.
        PaletteListener listener = new PaletteListener(shimmerDrawable, postData);

        // loadPhotoUrl
        AspectRatioImageView imageView3 = (AspectRatioImageView) view.findViewById(ViewIds.iv_post);
        Intrinsics.b(imageView3, "itemView.iv_post");
        Intrinsics.f(imageView3, "$this$loadPhotoUrl");
        Intrinsics.f(shimmerDrawable, "shimmerDrawable");

        ((GlideRequest) t_2.x1(imageView3.getContext()).j().P(imageUrl)).s(shimmerDrawable)
                .S(BitmapTransitionOptions.c(350)).T(
                        listener).M(imageView3).i();
    }

    /**
     * Creates a basic default shimmer.
     *
     * @return The generated {@link ShimmerDrawable}.
     */
    public final ShimmerDrawable createShimmer() {
        // Settings are written straight into the Shimmer and applied by hand. The gradient colors,
        // the positions and the animator below must therefore be rebuilt whenever a field they
        // read changes.
        Shimmer shimmer = new Shimmer();
        shimmer.p = true;
        shimmer.s = 1800L;
        // Base alpha 0.7
        shimmer.e = (int) (Math.min(1.0F, Math.max(0.0F, 0.7F)) * 255.0F) << 24 | shimmer.e & 0xffffff;
        // Highlight alpha 0.6
        int highlightColor = (int) (Math.min(1.0F, Math.max(0.0F, 0.6F)) * 255.0F) << 24 | shimmer.d & 0xffffff;
        // The same rule applied to 0.6 gives 0.6 * 255 = 153 (0x99).
        shimmer.d = highlightColor;
        shimmer.c = 0;
        shimmer.o = true;
        // Gradient colors
        if (shimmer.f != 1) {
            int[] colors = shimmer.b;
            int baseColor = colors[0] = shimmer.e;
            colors[1] = highlightColor;
            colors[2] = highlightColor;
            colors[3] = baseColor;
        } else {
            int[] colors = shimmer.b;
            colors[0] = highlightColor;
            colors[1] = highlightColor;
            colors[3] = colors[2] = shimmer.e;
        }
        // Gradient positions
        if (shimmer.f != 1) {
            // Positions are clamped to 0..1 and sit symmetrically around 0.5. For k = 0.5 and l =
            // 0.1 they come out as 0.2, 0.2495, 0.7505 and 0.8.
            shimmer.a[0] = Math.max((1.0F - shimmer.k - shimmer.l) / 2.0F, 0.0F);
            shimmer.a[1] = Math.max((1.0F - shimmer.k - 0.001F) / 2.0F, 0.0F);
            shimmer.a[2] = Math.min((shimmer.k + 1.0F + 0.001F) / 2.0F, 1.0F);
            shimmer.a[3] = Math.min((shimmer.k + 1.0F + shimmer.l) / 2.0F, 1.0F);
        } else {
            // Here the positions run from 0 to 1, with the middle stops at k and k + l, each
            // capped at 1.
            float[] positions = shimmer.a;
            positions[0] = 0.0F;
            positions[1] = Math.min(shimmer.k, 1.0F);
            shimmer.a[2] = Math.min(shimmer.k + shimmer.l, 1.0F);
            shimmer.a[3] = 1.0F;
        }
        ShimmerDrawable drawable = new ShimmerDrawable();
        drawable.f = shimmer;
        // p was set to true above, so this always picks DST_IN here.
        drawable.b.setXfermode(new PorterDuffXfermode(drawable.f.p ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        drawable.c();
        if (drawable.f != null) {
            // Rebuild the animator, keeping its running state
            ValueAnimator animator = drawable.e;
            boolean started;
            if (animator != null) {
                // started is read before the cancel so that a running shimmer keeps running on the
                // rebuilt animator.
                started = animator.isStarted();
                drawable.e.cancel();
                // Update listeners are removed so that the cancelled animator no longer drives
                // this drawable.
                drawable.e.removeAllUpdateListeners();
            } else {
                started = false;
            }
            float[] values = new float[2];
            values[0] = 0.0F;
            Shimmer current = drawable.f;
            values[1] = current.t / current.s + 1.0F;
            drawable.e = ValueAnimator.ofFloat(values);
            drawable.e.setRepeatMode(drawable.f.r);
            drawable.e.setRepeatCount(drawable.f.q);
            ValueAnimator newAnimator = drawable.e;
            Shimmer timing = drawable.f;
            // The animator lasts s + t, and its value runs from 0 to t / s + 1. With t at 0, it
            // runs from 0 to 1 over the 1800 set above.
            newAnimator.setDuration(timing.s + timing.t);
            drawable.e.addUpdateListener(drawable.a_5);
            if (started) {
                drawable.e.start();
            }
        }
        drawable.invalidateSelf();
        return drawable;
    }

    // endregion

    // region PaletteListener

    public static final class PaletteListener implements RequestListener {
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

        @Override // k.b.a.u.RequestListener
        public boolean a(GlideException exception, Object model, Target target, boolean isFirstResource) {
            shimmerDrawable.b();
            return false;
        }

        @Override // k.b.a.u.RequestListener
        public boolean b(Object resource, Object model, Target target, DataSource dataSource,
                boolean isFirstResource) {
            Bitmap bitmap = (Bitmap) resource;
            // A null resource leaves the post's palette unchanged.
            if (bitmap != null) {
                ArrayList<j.w.a.Target> targets = new ArrayList<>();
                ArrayList<Palette.Filter> filters = new ArrayList<>();
                // A recycled bitmap cannot be read, so this throws before any scaling happens.
                if (bitmap.isRecycled()) {
                    throw new IllegalArgumentException("Bitmap is not valid");
                }
                filters.add(Palette.a_5);
                // Targets are scored in this order. A target with d set claims its swatch, so
                // later targets cannot pick that color.
                targets.add(j.w.a.Target.e);
                targets.add(j.w.a.Target.f);
                targets.add(j.w.a.Target.g);
                targets.add(j.w.a.Target.h);
                targets.add(j.w.a.Target.i);
                targets.add(j.w.a.Target.j);
                // Scale the bitmap down to at most 12544 pixels
                double scaleRatio = -1.0;
                int width = bitmap.getWidth();
                int area = bitmap.getHeight() * width;
                if (area > 12544) {
                    scaleRatio = Math.sqrt((double) 12544 / area);
                }
                Bitmap scaledBitmap;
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
                ColorCutQuantizer quantizer = new ColorCutQuantizer(pixels, 16, filterArray);
                // The scaled copy is recycled once its pixels are in the array. The loaded bitmap
                // itself is never recycled here.
                if (scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                List<Palette.Swatch> swatches = quantizer.c;
                SparseBooleanArray usedColors = new SparseBooleanArray();
                SimpleArrayMap selectedSwatches = new ArrayMap<>();
                // Find the most populous swatch
                int swatchCount = swatches.size();
                // With no swatches, every target ends up with null and the palette falls back to
                // 1.
                int maxPopulation = Integer.MIN_VALUE;
                Palette.Swatch dominantSwatch = null;
                for (int s = 0; s < swatchCount; s++) {
                    Palette.Swatch swatch = swatches.get(s);
                    int population = swatch.e;
                    if (population > maxPopulation) {
                        dominantSwatch = swatch;
                        maxPopulation = population;
                    }
                }
                int targetCount = targets.size();
                for (int t = 0; t < targetCount; t++) {
                    j.w.a.Target paletteTarget = targets.get(t);
                    // Normalize the positive weights of the target
                    int weightCount = paletteTarget.c.length;
                    float weightSum = 0.0F;
                    for (int w = 0; w < weightCount; w++) {
                        float weight = paletteTarget.c[w];
                        if (weight > 0.0F) {
                            weightSum += weight;
                        }
                    }
                    // Positive weights are scaled to sum to 1, so 2, 1, 0 become 0.667, 0.333, 0.
                    // The weights are changed in place on the shared targets, so later passes find
                    // them already summing to 1. A set with no positive weight is skipped to avoid
                    // dividing by zero.
                    if (weightSum != 0.0F) {
                        int length = paletteTarget.c.length;
                        for (int w = 0; w < length; w++) {
                            float[] weights = paletteTarget.c;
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
                        float[] hsl = swatch.b();
                        float[] saturationTargets = paletteTarget.a;
                        boolean matches;
                        // A swatch fits when its saturation lies in a[0]..a[2], its lightness lies
                        // in b[0]..b[2], and its d is not already taken.
                        if (hsl[1] >= saturationTargets[0] && hsl[1] <= saturationTargets[2]) {
                            float[] lightnessTargets = paletteTarget.b;
                            matches = hsl[2] >= lightnessTargets[0] && hsl[2] <= lightnessTargets[2]
                                    && !usedColors.get(swatch.d);
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            float[] swatchHsl = swatch.b();
                            int dominantPopulation;
                            if (dominantSwatch != null) {
                                dominantPopulation = dominantSwatch.e;
                            } else {
                                dominantPopulation = 1;
                            }
                            float[] weights = paletteTarget.c;
                            float saturationScore = weights[0] > 0.0F
                                    ? weights[0] * (1.0F - Math.abs(swatchHsl[1] - paletteTarget.a[1])) : 0.0F;
                            float lightnessScore = weights[1] > 0.0F
                                    ? weights[1] * (1.0F - Math.abs(swatchHsl[2] - paletteTarget.b[1])) : 0.0F;
                            // Each part of the score is multiplied by its weight: closeness to
                            // a[1], closeness to b[1], and population relative to the dominant
                            // swatch. Weights 0.24, 0.52, 0.24 with saturation off by 0.1, exact
                            // lightness and half the dominant population give 0.216 + 0.52 + 0.12
                            // = 0.856.
                            float score = saturationScore + lightnessScore
                                    + (weights[2] > 0.0F ? weights[2] * ((float) swatch.e / dominantPopulation) : 0.0F);
                            // The first fitting swatch always wins, and ties keep the earlier
                            // swatch.
                            if (bestSwatch == null || score > bestScore) {
                                bestSwatch = swatch;
                                bestScore = score;
                            }
                        }
                    }
                    if (bestSwatch != null && paletteTarget.d) {
                        usedColors.append(bestSwatch.d, true);
                    }
                    selectedSwatches.put(paletteTarget, bestSwatch);
                }
                usedColors.clear();
                // Only Target.j's choice is kept. With no fitting swatch, the palette is set to 1.
                Palette.Swatch chosenSwatch = (Palette.Swatch) selectedSwatches.get(j.w.a.Target.j);
                postData.setPalette(chosenSwatch != null ? chosenSwatch.d : 1);
            }
            return false;
        }

        // endregion
    }

    // endregion

    // region Constructor

    public PostViewHolder(View view) {
        super(view);
        Intrinsics.f(view, "itemView");
    }

    // endregion
}

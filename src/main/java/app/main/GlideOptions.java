/*
 * A RequestOptions subclass whose overrides only narrow return types to GlideOptions, so chained
 * option calls keep this type. Each override delegates to RequestOptions and casts the result. The
 * casts hold because the base methods return this instance or a clone of it, and cloning keeps the
 * runtime class.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    public GlideOptions() {
        super();
    }

    /**
     * The annotation hides the check-result lint warning for this override.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public GlideOptions transform(Transformation<Bitmap> value) {
        return (GlideOptions) super.transform(value);
    }

    @Override
    public GlideOptions clone() {
        // RequestOptions.clone keeps the runtime class, so the cast to GlideOptions cannot fail.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions lock() {
        // Returns this rather than the super result so the static type stays GlideOptions; once
        // locked, further changes throw unless autoClone was set.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        // Merges the given options into this one, and values set in options win.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideOptions error(int value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions priority(Priority value) {
        return (GlideOptions) super.priority(value);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideOptions) super.diskCacheStrategy(value);
    }

    @Override
    public GlideOptions decode(Class<?> type) {
        return (GlideOptions) super.decode(type);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions format(DecodeFormat value) {
        return (GlideOptions) super.format(value);
    }

    @Override
    public GlideOptions signature(Key value) {
        return (GlideOptions) super.signature(value);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy value) {
        return (GlideOptions) super.downsample(value);
    }

    @Override
    public GlideOptions centerCrop() {
        // centerCrop replaces any earlier transformation, while the optional variants below skip
        // resource types the transformation cannot handle instead of failing.
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions autoClone() {
        // After autoClone, a change to locked options acts on a clone instead of throwing.
        return (GlideOptions) super.autoClone();
    }
}

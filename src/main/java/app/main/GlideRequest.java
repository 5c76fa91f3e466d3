/*
 * A RequestBuilder subclass that narrows every chained option method to return GlideRequest, so
 * builders handed out by GlideRequests keep this type. Each override delegates to RequestBuilder
 * and casts the result. The casts hold because the base returns this builder or a clone of it, and
 * cloning keeps the runtime class. withRequestListener is another name for listener.
 */
package app.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * transcodeClass fixes the resource type the request produces, for example Drawable for
     * asDrawable or Bitmap for asBitmap.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequest<TranscodeType> withRequestListener(RequestListener<TranscodeType> requestListener) {
        // Same as listener(...): it replaces any listeners set before with this one.
        return (GlideRequest) super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Yields a separate builder of the same runtime class, so the cast holds.
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest) super.listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object value) {
        // Takes any model Glide has a loader for, such as a URL string, Uri or File; the Integer
        // overload below treats the value as a resource id.
        return (GlideRequest) super.load(value);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequest) super.diskCacheStrategy(value);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> value) {
        // Sets how the loaded resource appears in the target, for example a cross-fade.
        return (GlideRequest) super.transition(value);
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        // The given options are merged over this request's current options.
        return (GlideRequest) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer value) {
        return (GlideRequest) super.load(value);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> error(int value) {
        // Resource id drawn when the load fails.
        return (GlideRequest) super.error(value);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixed target size in pixels, used instead of the view's measured size.
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int value) {
        // Resource id shown while the load is in progress.
        return (GlideRequest) super.placeholder(value);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority value) {
        // Orders this load relative to other pending requests.
        return (GlideRequest) super.priority(value);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> type) {
        return (GlideRequest) super.decode(type);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key value) {
        return (GlideRequest) super.signature(value);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        // Stores a typed option; the generic signature ties the value type to the Option's type
        // parameter.
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat value) {
        return (GlideRequest) super.format(value);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy value) {
        return (GlideRequest) super.downsample(value);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> value) {
        // Applies the bitmap transformation in place of any earlier one.
        return (GlideRequest) super.transform(value);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> lock() {
        // Returns this rather than the super result so the static type stays GlideRequest.
        super.lock();
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> autoClone() {
        // After this, a change to a locked builder acts on a clone instead of throwing.
        return (GlideRequest) super.autoClone();
    }
}

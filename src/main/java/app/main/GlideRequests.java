/*
 * A RequestManager that hands out GlideRequest builders instead of plain RequestBuilders and keeps
 * its default options as GlideOptions.
 */
package app.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Foreign options are copied into a new GlideOptions so later option calls keep that type;
        // options that are already GlideOptions pass through unchanged.
        super.setRequestOptions(!(options instanceof GlideOptions) ? (new GlideOptions()).apply(options) : options);
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // RequestManager routes asBitmap and asDrawable through as(...), so they also produce
        // GlideRequest and their casts hold.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }
}

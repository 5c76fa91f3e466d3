/*
 * Configures Glide for the app: a fixed-size disk cache in internal storage on every device, and
 * RGB_565 decoding by default only where the system reports low RAM.
 */
package com.raltarex.buzz;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Global Glide configuration.
 */
public final class BuzzGlideModule extends AppGlideModule {

    /**
     * Sets a 500 MB disk cache and, on low-RAM devices, decodes images as RGB_565.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // 1024 * 1024 * 500 = 524,288,000 bytes; the product fits in an int.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 500));
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing or unexpected service is treated as null, which skips the low-RAM branch and
        // keeps Glide's default decode format.
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        if (activityManager != null && activityManager.isLowRamDevice()) {
            RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
            // The factory hands back the same options object on every call.
            Glide.RequestOptionsFactory factory = () -> options;
            Preconditions.checkNotNull(factory, "Argument must not be null");
            builder.setDefaultRequestOptions(factory);
        }
    }
}

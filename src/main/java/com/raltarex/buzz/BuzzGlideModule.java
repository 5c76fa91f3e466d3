package com.raltarex.buzz;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import j.d0.t_2;

import k.b.a.e;
import k.b.a.q.u.d0.g;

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
        Intrinsics.f(context, "context");
        Intrinsics.f(builder, "builder");
        // 1024 * 1024 * 500 = 524,288,000 bytes. The product is int arithmetic, so sizes of 2048
        // MiB or more would overflow.
        builder.i = new g(context, 1024 * 1024 * 500);
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing or unexpected service is treated like a normal-RAM device, so only the disk
        // cache changes.
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        // Other devices keep Glide's default decode format.
        if (activityManager != null && activityManager.isLowRamDevice()) {
            RequestOptions options = new RequestOptions().j(DecodeFormat.PREFER_RGB_565);
            e factory = new e(builder, options);
            t_2.w(factory, "Argument must not be null");
            builder.m = factory;
        }
    }
}

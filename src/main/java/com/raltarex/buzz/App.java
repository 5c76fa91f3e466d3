package com.raltarex.buzz;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application entry point: sets the static context and analytics handles in onCreate, then runs
 * the ads setup once.
 */
public final class App extends BaseApplication  {

    /**
     * Both statics stay null until onCreate assigns them, so code that runs earlier in the process
     * must not read them.
     */
    public static Context appContext;
    public static FirebaseAnalytics analytics;


    @Override
    public void onCreate() {
        super.onCreate();

        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        appContext = applicationContext;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(this)");
        analytics = instance;

        // Mobile Ads SDK initialization
        AdInitListener listener = AdInitListener.instance;
        MobileAds.initialize(this, listener);
    }

    /**
     * Everything here acts on the single Glide instance for this context.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide glide = Glide.get(this);
        glide.clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system trim level through unchanged.
        Glide.get(this).trimMemory(level);
    }
}

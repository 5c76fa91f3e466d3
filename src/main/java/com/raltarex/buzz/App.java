/*
 * Application subclass that, at process start, stores the application context and a
 * FirebaseAnalytics instance in static fields, then runs the ads SDK setup once under a lock with
 * AdInitListener.instance as its completion listener. Low-memory and trim-memory signals are
 * forwarded to Glide's memory cache.
 */
package com.raltarex.buzz;

import android.content.Context;
import android.os.RemoteException;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.BaseApplication;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.li2;
import com.google.android.gms.internal.ads.oj2;
import com.google.android.gms.internal.ads.ra;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.tl2;
import com.google.android.gms.internal.ads.w;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.ads.wk2;
import com.google.android.gms.internal.ads.xk2;
import com.google.android.gms.internal.ads.i_2;
import com.google.android.gms.internal.ads.yk2;
import com.google.android.gms.internal.ads.zk2;

import kotlin.jvm.internal.Intrinsics;

public final class App extends BaseApplication  {

    public static Context appContext;
    public static FirebaseAnalytics analytics;


    @Override
    public void onCreate() {
        super.onCreate();

        // checkExpressionValueIsNotNull throws if the platform returns null, so the static fields
        // are never assigned null here.
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        appContext = applicationContext;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(this)");
        analytics = instance;

        // Mobile Ads SDK initialization
        AdInitListener listener = AdInitListener.instance;
        // Everything below runs while holding the lock on a_5 and only while c is false; c is set
        // to true inside the block, so a later entry with the same manager skips the setup.
        xk2 settingManager = xk2.c();
        synchronized (settingManager.a_5) {
            if (!settingManager.c) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (ra.b == null) {
                        ra.b = new ra();
                    }
                    ra.b.b(this, null);
                    settingManager.b(this);
                    // c becomes true before the calls that follow, so a RemoteException raised by
                    // any of them still leaves the setup marked done and it is not repeated.
                    settingManager.c = true;
                    settingManager.b.w1(settingManager.new a(listener, null));
                    settingManager.b.d5(new wa());
                    settingManager.b.Y();
                    oj2 adManager = settingManager.b;
                    wk2 contextTask = new wk2(settingManager, this);
                    adManager.r4(null, ObjectWrapper.wrap(contextTask));
                    // The request configuration is forwarded only when either tag differs from -1;
                    // a failure to forward it is logged and the remaining steps still run.
                    if (settingManager.e.getTagForChildDirectedTreatment() != -1 || settingManager.e.getTagForUnderAgeOfConsent() != -1) {
                        RequestConfiguration requestConfiguration = settingManager.e;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            settingManager.b.h4(new tl2(requestConfiguration));
                        } catch (RemoteException e) {
                            w.S4("Unable to set request configuration parcel.", e);
                        }
                    }
                    s_2.a(this);
                    i_2<Boolean> flag = s_2.v2;
                    // When flag v2 reads false and the string from a() does not end in "0", the
                    // manager's f is replaced and a zk2 task carrying the listener is posted;
                    // otherwise neither happens.
                    if (!li2.j.f.a(flag).booleanValue() && !settingManager.a().endsWith("0")) {
                        w.r5("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f = new yk2(settingManager);
                        bn.b.post(new zk2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    w.Y4("MobileAdsSettingManager initialization failed", e);
                }
            }
            return;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory caches on a low-memory signal; the disk cache is left as is.
        Glide glide = Glide.get(this);
        glide.clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The platform's level is passed through unchanged, leaving Glide to decide how much
        // memory to release.
        Glide.get(this).trimMemory(level);
    }
}

package com.raltarex.buzz;

import android.content.Context;
import android.os.RemoteException;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.BaseApplication;

import k.b.a.w.g;
import k.b.a.w.j_2;
import k.f.b.c.a.o_2;
import k.f.b.c.d.b;
import k.f.b.c.f.a.bn;
import k.f.b.c.f.a.li2;
import k.f.b.c.f.a.oj2;
import k.f.b.c.f.a.ra;
import k.f.b.c.f.a.s_2;
import k.f.b.c.f.a.tl2;
import k.f.b.c.f.a.w;
import k.f.b.c.f.a.wa;
import k.f.b.c.f.a.wk2;
import k.f.b.c.f.a.xk2;
import k.f.b.c.f.a.yk2;
import k.f.b.c.f.a.zk2;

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
        Intrinsics.b(applicationContext, "applicationContext");
        appContext = applicationContext;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.b(instance, "FirebaseAnalytics.getInstance(this)");
        analytics = instance;

        // Mobile Ads SDK initialization
        AdInitListener listener = AdInitListener.instance;
        xk2 settingManager = xk2.c();
        // The lock and the c flag limit the setup below to one run per settingManager. A later
        // call that finds c true goes straight to return. If b(this) throws before c is set, c
        // stays false and a later call tries again.
        synchronized (settingManager.a_5) {
            if (!settingManager.c) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // ra.b is created on first use here and reused afterwards.
                    if (ra.b == null) {
                        ra.b = new ra();
                    }
                    ra.b.b(this, null);
                    settingManager.b(this);
                    // c is set before the remaining calls, so a RemoteException from any of them
                    // still leaves the setup marked as done.
                    settingManager.c = true;
                    settingManager.b.w1(settingManager.new a(listener, null));
                    settingManager.b.d5(new wa());
                    settingManager.b.Y();
                    oj2 adManager = settingManager.b;
                    wk2 contextTask = new wk2(settingManager, this);
                    adManager.r4(null, new b<>(contextTask));
                    // The request configuration is sent only when either of its two fields differs
                    // from -1. With both at -1, nothing is sent.
                    if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                        o_2 requestConfiguration = settingManager.e;
                        // A failure here is only logged and does not stop the rest of the setup.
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
                    k.f.b.c.f.a.i_2<Boolean> flag = s_2.v2;
                    // Both conditions must hold: the s_2.v2 flag reads false, and
                    // settingManager.a() does not end in "0". Only then is f replaced and a zk2
                    // carrying the listener posted rather than run inline.
                    if (!li2.j.f.a(flag).booleanValue() && !settingManager.a().endsWith("0")) {
                        w.r5("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f = new yk2(settingManager);
                        bn.b.post(new zk2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from the steps above is logged, and onCreate continues
                    // normally.
                    w.Y4("MobileAdsSettingManager initialization failed", e);
                }
            }
            return;
        }
    }

    /**
     * Everything here acts on the single Glide instance for this context.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide glide = Glide.get(this);
        j_2.a();
        ((g) glide.i).e(0L);
        glide.h.d();
        glide.l.d();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system trim level through unchanged.
        Glide.get(this).d(level);
    }
}

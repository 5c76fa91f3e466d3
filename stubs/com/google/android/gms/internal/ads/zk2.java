// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// posted to the main looper, it tells the initialisation listener the setting manager's status (f).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class zk2 implements Runnable {
    final xk2 settingManager;
    final OnInitializationCompleteListener listener;

    public zk2(xk2 settingManager, OnInitializationCompleteListener listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settingManager.f);
    }
}

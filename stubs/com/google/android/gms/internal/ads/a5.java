// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// wraps the unified native ad listener given to the native ad loader builder (told each local placeholder ad the loader delivers).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class a5 {
    final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public a5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}

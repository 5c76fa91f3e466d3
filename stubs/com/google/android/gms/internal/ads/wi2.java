// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the native ad loader builder: E1 sets the unified native ad listener, M3 the ad listener, b5 builds.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class wi2 {
    private a5 nativeAdListener;
    private kh2 adListener;

    public void E1(a5 listener) {
        this.nativeAdListener = listener;
    }

    public void M3(kh2 listener) {
        this.adListener = listener;
    }

    /** Builds the internal loader that the public AdLoader wraps. */
    public Loader b5() {
        return new Loader(adListener == null ? null : adListener.listener, nativeAdListener == null ? null : nativeAdListener.listener);
    }

    /** The built internal loader (the code never names its class): the listeners its loads report to. */
    public static final class Loader {
        public final AdListener adListener;
        public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;

        Loader(AdListener adListener, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener) {
            this.adListener = adListener;
            this.nativeAdListener = nativeAdListener;
        }
    }
}

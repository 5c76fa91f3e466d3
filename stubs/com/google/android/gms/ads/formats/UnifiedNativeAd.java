// Stand-in for Google Mobile Ads' formats.UnifiedNativeAd: a loaded native ad and its assets. The
// stand-in SDK never loads one, so no instance is ever made by it; the members the project reads are
// here so its ad-binding code compiles.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract NativeAd.Image getIcon();

    /** Told each native ad that AdLoader loads (never, here). */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

// Stand-in for Google Mobile Ads' formats.UnifiedNativeAd: a loaded native ad and its assets (only
// the members the project reads). The stand-in AdLoader makes local placeholder ones (PLACEHOLDER):
// nothing is fetched, the headline says it is a stand-in ad and there is no icon.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract NativeAd.Image getIcon();

    /** A local placeholder ad as the stand-in AdLoader delivers it. */
    public static UnifiedNativeAd placeholder() {
        return new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Stand-in ad (placeholder, nothing fetched)";
            }

            @Override
            public NativeAd.Image getIcon() {
                return null;
            }
        };
    }

    /** Told each native ad that AdLoader loads (here: local placeholders). */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

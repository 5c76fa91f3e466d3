/*
 * Collects each loaded native ad into the fragment's items list, which BannerAdListener later
 * gives to the feed adapter.
 */
package app.profile.ui;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdCollector implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ProfileFragment fragment;

    public NativeAdCollector(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        fragment.items.add(ad);
    }
}

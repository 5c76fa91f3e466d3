/*
 * Appends each loaded native ad to the fragment's shared items list, the same list
 * NativeAdLoadListener later gives to the feed adapter.
 */
package app.ui.home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdCollector implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdLoader loader;

    public NativeAdCollector(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        this.loader.fragment.items.add(nativeAd);
    }
}

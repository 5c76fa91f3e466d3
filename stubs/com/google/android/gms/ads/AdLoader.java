// Stand-in for Google Mobile Ads' AdLoader (native ads): nothing is fetched. Each loadAd/loadAds call
// delivers, on the main looper, the asked number of local placeholder ads (UnifiedNativeAd.placeholder())
// to the native-ad listener, each followed by onAdLoaded to the AdListener; isLoading() is true from
// the call until then. Made by its Builder, or from the loader the SDK's internal builder chain builds
// (NativeAdLoader builds through it).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.wi2;

public class AdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdListener adListener;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private int pending;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
        this.nativeAdListener = builder.unifiedNativeAdListener;
    }

    /** Wraps the internal loader that the SDK's internal builder chain (wi2.b5) builds. */
    public AdLoader(Context context, wi2.Loader loader) {
        this.adListener = loader.adListener;
        this.nativeAdListener = loader.nativeAdListener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        pending++;
        mainHandler.post(() -> {
            pending--;
            for (int i = 0; i < maxNumberOfAds; i++) {
                if (nativeAdListener != null) {
                    nativeAdListener.onUnifiedNativeAdLoaded(UnifiedNativeAd.placeholder());
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
        }

        /** Told each placeholder ad a load delivers. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedNativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

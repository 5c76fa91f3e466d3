// Stand-in for Google Mobile Ads' AdLoader (native ads): it never loads an ad. Each loadAd/loadAds
// call reports one failed load ("no ad service here") to the AdListener given to the Builder, on the
// main looper; isLoading() is true from the call until that report. Made by its Builder, or from the
// loader the SDK's internal builder chain builds (NativeAdLoader builds through it).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.wi2;

public class AdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    /** Wraps the internal loader that the SDK's internal builder chain (wi2.b5) builds. */
    public AdLoader(Context context, wi2.Loader loader) {
        this.adListener = loader.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        pending++;
        mainHandler.post(() -> {
            pending--;
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, LoadAdError.NO_AD_SERVICE, LoadAdError.DOMAIN));
            }
        });
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Kept but never called: no ad ever loads. */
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

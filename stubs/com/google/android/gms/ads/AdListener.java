// Stand-in for Google Mobile Ads' AdListener: ad lifecycle callbacks, all empty by default. The
// stand-in SDK only ever reports success (onAdLoaded, for its local placeholder ads); on a failure
// onAdFailedToLoad(LoadAdError) would forward to the older onAdFailedToLoad(int).
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdLoaded() {
    }

    /** Older (deprecated in the real SDK) form, with the error code only. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        onAdFailedToLoad(adError.getCode());
    }
}

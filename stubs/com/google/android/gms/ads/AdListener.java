// Stand-in for Google Mobile Ads' AdListener: ad lifecycle callbacks, all empty by default. The
// stand-in SDK only ever reports success (onAdLoaded, for its local placeholder ads), so
// onAdFailedToLoad is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdLoaded() {
    }

    /** Older (deprecated in the real SDK) form, with the error code only. */
    public void onAdFailedToLoad(int errorCode) {
    }
}

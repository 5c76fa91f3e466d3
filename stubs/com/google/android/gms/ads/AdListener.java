// Stand-in for Google Mobile Ads' AdListener: ad lifecycle callbacks, all empty by default. The
// stand-in SDK only ever reports failure; onAdFailedToLoad(LoadAdError) forwards to the older
// onAdFailedToLoad(int) so a listener overriding either one hears it.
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

// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// wraps the AdListener given to the native ad loader builder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class kh2 {
    final AdListener listener;

    public kh2(AdListener listener) {
        this.listener = listener;
    }
}

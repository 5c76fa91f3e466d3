// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// makes a native ad loader builder (wi2) for an ad unit.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class fi2 {
    public fi2(ci2 client, Context context, String adUnitId, wa adapterCreator) {
    }

    /** Returns the builder (a wi2). */
    public Object b(Context context, boolean remote) {
        return new wi2();
    }
}

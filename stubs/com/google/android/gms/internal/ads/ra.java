// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the ads process set-up that App.onCreate creates once (ra.b) and starts. Does nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ra {
    public static ra b;

    public ra() {
    }

    public void b(Context context, String unused) {
    }
}

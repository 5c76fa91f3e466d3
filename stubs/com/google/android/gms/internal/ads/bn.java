// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// holds the SDK's main-looper Handler (bn.b).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class bn {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private bn() {
    }
}

// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the SDK's log helper (tag "Ads").
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class w {
    private static final String TAG = "Ads";

    private w() {
    }

    public static void S4(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void Y4(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void r5(String message) {
        Log.i(TAG, message);
    }
}

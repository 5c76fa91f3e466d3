// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the SDK's feature flags (v2 = initialisation functionality available; off here) and their set-up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class s_2 {
    public static final i_2<Boolean> v2 = new i_2<>(Boolean.FALSE);

    private s_2() {
    }

    public static void a(Context context) {
    }
}

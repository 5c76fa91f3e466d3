// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the initialisation status reported when initialisation functionality is unavailable (no adapters).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class yk2 implements InitializationStatus {
    public yk2(xk2 settingManager) {
    }
}

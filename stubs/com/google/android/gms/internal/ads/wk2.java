// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the context task App.onCreate wraps (ObjectWrapper) and hands to the settings service.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class wk2 {
    public wk2(xk2 settingManager, Context context) {
    }
}

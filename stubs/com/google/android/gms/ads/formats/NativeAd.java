// Stand-in for Google Mobile Ads' formats.NativeAd: only its nested Image type (an ad asset image),
// used by UnifiedNativeAd.getIcon().
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the request configuration parcel sent to the settings service.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public class tl2 {
    public tl2(RequestConfiguration requestConfiguration) {
    }
}

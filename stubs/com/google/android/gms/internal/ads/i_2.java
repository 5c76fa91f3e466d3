// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// one feature flag, read through li2.j.f; here it always reads its default value.
package com.google.android.gms.internal.ads;

public class i_2<T> {
    final T defaultValue;

    public i_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}

// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the SDK's client-side singletons (li2.j): the flag reader f and the ad client b.
package com.google.android.gms.internal.ads;

public final class li2 {
    public static final li2 j = new li2();

    public final ci2 b = new ci2();
    public final Flags f = new Flags();

    private li2() {
    }

    /** Reads feature flags (the code never names this class): each reads its default. */
    public static final class Flags {
        public <T> T a(i_2<T> flag) {
            return flag.defaultValue;
        }
    }
}

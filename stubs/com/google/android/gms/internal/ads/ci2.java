// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the ad client that fi2 builds native ad loader builders with.
package com.google.android.gms.internal.ads;

public class ci2 {
    ci2() {
    }
}

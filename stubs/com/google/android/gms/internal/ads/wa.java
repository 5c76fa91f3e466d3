// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the mediation adapter creator handed to the settings service and the native ad loader builder.
package com.google.android.gms.internal.ads;

public class wa {
    public wa() {
    }
}

// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the mobile ads settings service interface (App.onCreate's setup calls it).
package com.google.android.gms.internal.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface oj2 {
    /** Registers the adapter-initialisation listener. */
    void w1(xk2.a listener);

    /** Sets the mediation adapter creator. */
    void d5(wa adapterCreator);

    /** Starts the service's initialisation. */
    void Y();

    /** Hands the service a task wrapping the context. */
    void r4(String adUnitId, IObjectWrapper contextTask);

    /** Sends the request configuration. */
    void h4(tl2 requestConfiguration);
}

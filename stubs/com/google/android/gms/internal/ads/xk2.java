// Stand-in for an internal class of the Google Mobile Ads SDK (named as the decompiled code calls it):
// the mobile ads setting manager that App.onCreate's inlined initialisation drives. There is no ad
// service here: b(Context) connects to a service that does nothing, whose version string is empty.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

public class xk2 {
    private static xk2 instance;

    /** Lock around the one-time setup. */
    public final Object a_5 = new Object();
    /** The settings service, set by b(Context). */
    public oj2 b;
    /** True once the setup has run. */
    public boolean c;
    public RequestConfiguration e = new RequestConfiguration.Builder().build();
    /** Status handed to the initialisation listener. */
    public InitializationStatus f;

    public static synchronized xk2 c() {
        if (instance == null) {
            instance = new xk2();
        }
        return instance;
    }

    /** Connects to the settings service (here: one that does nothing), once. */
    public void b(Context context) {
        if (b == null) {
            b = new NoService();
        }
    }

    /** Version string of the settings service: empty, there is none. */
    public String a() {
        return "";
    }

    /** Listener registered with the service for adapter initialisation; no adapter ever reports. */
    public class a {
        public a(OnInitializationCompleteListener listener, Object unused) {
        }
    }

    private static final class NoService implements oj2 {
        @Override
        public void w1(xk2.a listener) {
        }

        @Override
        public void d5(wa adapterCreator) {
        }

        @Override
        public void Y() {
        }

        @Override
        public void r4(String adUnitId, IObjectWrapper contextTask) {
        }

        @Override
        public void h4(tl2 requestConfiguration) {
        }
    }
}

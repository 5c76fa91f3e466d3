/*
 * Watches the ads settings and, when home native ads are switched on, builds an AdLoader for the
 * native ad unit, attaches NativeAdCollector to gather each ad and NativeAdLoadListener to react
 * to the outcome, stores the loader on the fragment and starts the request.
 */
package app.ui.home;

import android.content.ContextWrapper;
import android.os.RemoteException;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.firestore.Ads;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.ads.a5;
import com.google.android.gms.internal.ads.ci2;
import com.google.android.gms.internal.ads.fi2;
import com.google.android.gms.internal.ads.kh2;
import com.google.android.gms.internal.ads.li2;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.ads.w;
import com.google.android.gms.internal.ads.wi2;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoader implements Observer<Ads> {
    public final HomeFragment fragment;

    public NativeAdLoader(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Ads ads) {
        // A null value or disabled home native ads does nothing, and an already built loader is
        // left as it is.
        if (ads != null && ads.isHomeNativeAdEnable()) {
            // Builds the native ad loader step by step, then requests five ads
            HomeFragment owner = fragment;
            // hiltContext is null until the fragment is attached, and the following check then
            // throws, so this must only run after onAttach.
            ContextWrapper context = owner.hiltContext;
            String adUnitId = owner.getString(R.string.admob_ad_unit_id_native);
            Preconditions.checkNotNull(context, "context cannot be null");
            ci2 client = li2.j.b;
            wa creator = new wa();
            if (client == null) {
                throw null;
            }
            wi2 builder = (wi2) new fi2(client, context, adUnitId, creator).b(context, false);
            HomeFragment target = fragment;
            // The collector receives this loader so it can reach fragment.items through its
            // fragment field.
            NativeAdCollector collector = new NativeAdCollector(this);
            // Each builder step catches RemoteException on its own, so a failure in one step does
            // not stop the later ones.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.E1(new a5(collector));
            } catch (RemoteException e) {
                w.Y4("Failed to add google native ad listener", e);
            }
            NativeAdLoadListener listener = new NativeAdLoadListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                builder.M3(new kh2(listener));
            } catch (RemoteException e) {
                w.Y4("Failed to set AdListener.", e);
            }
            AdLoader loader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loader = new AdLoader(context, builder.b5());
            } catch (RemoteException e) {
                w.S4("Failed to build AdLoader.", e);
                loader = null;
            }
            Intrinsics.checkExpressionValueIsNotNull(loader, "builder.forUnifiedNative\u2026                ).build()");
            // Every enabled emission builds a new loader and replaces fragment.adLoader; items is
            // not cleared here, so ads from earlier loads stay in the list.
            target.adLoader = loader;
            AdLoader adLoader = fragment.adLoader;
            if (adLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adLoader");
                throw null;
            }
            adLoader.loadAds(new AdRequest.Builder().build(), 5);
        }
    }


}

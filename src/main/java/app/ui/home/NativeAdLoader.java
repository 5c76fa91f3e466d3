package app.ui.home;

import android.content.ContextWrapper;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.firestore.Ads;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to Ads config. Each enabled emission builds a fresh loader, which replaces
 * fragment.adLoader.
 */
public final class NativeAdLoader<T> implements Observer<Ads> {
    public final HomeFragment fragment;

    public NativeAdLoader(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Ads ads) {
        // Null ads or a disabled home native flag means no request is made at all.
        if (ads != null && ads.isHomeNativeAdEnable()) {
            // Builds the native ad loader step by step, then requests five ads
            HomeFragment owner = fragment;
            // hiltContext stays null until the fragment is attached, and the next check rejects a
            // null context.
            ContextWrapper context = owner.hiltContext;
            String adUnitId = owner.getString(R.string.admob_ad_unit_id_native);
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            HomeFragment target = fragment;
            NativeAdCollector collector = new NativeAdCollector(this);
            builder.forUnifiedNativeAd(collector);
            NativeAdLoadListener listener = new NativeAdLoadListener(this);
            builder.withAdListener(listener);
            AdLoader loader = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(loader, "builder.forUnifiedNative\u2026                ).build()");
            target.adLoader = loader;
            AdLoader adLoader = fragment.adLoader;
            if (adLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adLoader");
                throw null;
            }
            // Asks for five ads. Each arriving ad is appended to fragment.items by
            // NativeAdCollector.
            adLoader.loadAds(new AdRequest.Builder().build(), 5);
        }
    }


}

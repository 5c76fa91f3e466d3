/*
 * Reacts to the native ad load result for the home feed: failures are only logged under the
 * HomeFragment tag, and success hands the collected ads to the feed adapter.
 */
package app.ui.home;

import android.util.Log;

import com.raltarex.buzz.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.category.ui.PostFeedAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NativeAdLoadListener extends AdListener {
    public final NativeAdLoader loader;

    public NativeAdLoadListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e(HomeFragment.class.getSimpleName(), this.loader.fragment.getString(R.string.text_ad_load_error));
    }

    @Override
    public void onAdLoaded() {
        Log.d(HomeFragment.class.getSimpleName(), this.loader.fragment.getString(R.string.text_ad_loaded_successfully));
        PostFeedAdapter adapter = HomeFragment.getAdapter(this.loader.fragment);
        ArrayList<UnifiedNativeAd> items = this.loader.fragment.items;
        if (adapter == null) {
            throw null;
        } else {
            Intrinsics.checkParameterIsNotNull(items, "ads");
            // The adapter gets the fragment's items list itself, not a copy, so ads
            // NativeAdCollector adds afterwards are in the adapter's list too.
            adapter.nativeAds = items;
        }
    }
}

/*
 * Ad listener for the profile screen that logs each outcome under ProfileFragment's simple class
 * name.
 */
package app.profile.ui;

import android.util.Log;

import com.raltarex.buzz.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import app.category.ui.PostFeedAdapter;

import kotlin.jvm.internal.Reflection;

public final class BannerAdListener extends AdListener {
    public final ProfileFragment fragment;

    public BannerAdListener(ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // When an ad loads, the fragment's native-ad list is handed to the feed adapter.
        Log.d(Reflection.getOrCreateKotlinClass(ProfileFragment.class).getSimpleName(), fragment.getString(R.string.text_ad_loaded_successfully));
        PostFeedAdapter adapter = ProfileFragment.getAdapter(fragment);
        ArrayList<UnifiedNativeAd> items = fragment.items;
        // Assigns the list reference itself, so ads added to fragment.items later are also seen by
        // the adapter.
        adapter.nativeAds = items;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // A failure is only logged; the adapter is left unchanged.
        Log.e(Reflection.getOrCreateKotlinClass(ProfileFragment.class).getSimpleName(), fragment.getString(R.string.text_ad_load_error));
    }
}

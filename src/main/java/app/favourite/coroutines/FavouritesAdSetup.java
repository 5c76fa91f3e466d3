/*
 * Loads the favourites screen's adaptive banner ad, at most once while the fragment's adLoaded
 * flag stays true. The first call sets that flag and puts the unit id on the fragment's AdView. It
 * then finds the ad container through the fragment's id-keyed view cache and turns the container
 * width into density-independent pixels. Finally it asks for an anchored adaptive banner of that
 * width and sends a default ad request.
 */
package app.favourite.coroutines;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.main.ViewIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.raltarex.buzz.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FavouritesAdSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FavouriteFragment fragment;

    @Override
    public Object invoke() {
        FavouriteFragment favouriteFragment = this.fragment;
        // The flag is set before adView is checked, so a missing AdView is never retried by a
        // later call.
        if (!favouriteFragment.adLoaded) {
            favouriteFragment.adLoaded = true;
            AdView adView = favouriteFragment.adView;
            if (adView != null) {
                adView.setAdUnitId(favouriteFragment.getResources().getString(R.string.admob_ad_unit_id_banner));
                Activity activity = favouriteFragment.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                WindowManager windowManager = activity.getWindowManager();
                Intrinsics.checkExpressionValueIsNotNull(windowManager, "requireActivity().windowManager");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // Density is pixels per dp, for example 2.625 on a 420 dpi screen.
                float density = displayMetrics.density;
                int containerId = ViewIds.ad_view_container;
                // cached lookup of the ad container view
                if (favouriteFragment.cache == null) {
                    favouriteFragment.cache = new HashMap<>();
                }
                // A hit in the id-keyed map skips findViewById on later calls.
                View view = (View) favouriteFragment.cache.get(containerId);
                if (view == null) {
                    View root = favouriteFragment.getView();
                    // Without a root view nothing is cached and view stays null, so the not-null
                    // check below throws IllegalStateException.
                    if (root == null) {
                        view = null;
                    } else {
                        view = root.findViewById(containerId);
                        favouriteFragment.cache.put(containerId, view);
                    }
                }
                FrameLayout frameLayout = (FrameLayout) view;
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "ad_view_container");
                float width = (float) frameLayout.getWidth();
                // fall back to the screen width while the container is not laid out yet
                if (width == 0.0f) {
                    width = (float) displayMetrics.widthPixels;
                }
                // Example: a 1080 px container at density 2.625 gives 411.43, which the int cast
                // truncates to 411 dp.
                int adWidth = (int) (width / density);
                // The anchored adaptive size picks a banner height for this dp width in the
                // current orientation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(favouriteFragment.requireContext(), adWidth);
                Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.getCurrentOrienta\u2026\n                adWidth)");
                adView.setAdSize(adSize);
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public FavouritesAdSetup(FavouriteFragment favouriteFragment) {
        super(0);
        this.fragment = favouriteFragment;
    }
}

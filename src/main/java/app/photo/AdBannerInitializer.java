/*
 * Sets up and loads a banner ad in the photo fragment at most once, guarded by the fragment's
 * adLoaded flag. It sets the ad unit ID from resources, sizes an anchored adaptive banner to the
 * ad container's width in dp, and then requests an ad. As a Kotlin zero-argument function object,
 * it runs through invoke().
 */
package app.photo;

import android.util.DisplayMetrics;
import android.view.Display;

import com.raltarex.buzz.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdBannerInitializer extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoFragment fragment;

    @Override
    public Unit invoke() {
        // The banner is set up only once
        if (fragment.adLoaded) {
            return Unit.INSTANCE;
        }

        // The flag is set before the null check, so an absent adView still counts as done and
        // later calls return early.
        fragment.adLoaded = true;

        AdView adView = fragment.adView;
        if (adView != null) {
            adView.setAdUnitId(fragment.getResources().getString(R.string.admob_ad_unit_id_banner));

            Display display = fragment
                    .requireActivity()
                    .getWindowManager()
                    .getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            // Falls back to the screen width while the container has no width yet
            float adWidthPixels = fragment
                    .binding
                    .adViewContainer
                    .getWidth();
            // A zero width means the container has not been laid out yet, so the display width is
            // used instead.
            if (adWidthPixels == 0.0F) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // AdSize expects dp, so pixels are divided by density: for example, 1080 px at density
            // 2.625 gives 411.4, which the cast truncates to 411.
            int adWidth = (int) (adWidthPixels / outMetrics.density);
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    fragment.requireActivity(),
                    adWidth));

            adView.loadAd(new AdRequest.Builder().build());
        }
        return Unit.INSTANCE;
    }

    public AdBannerInitializer(PhotoFragment fragment) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}

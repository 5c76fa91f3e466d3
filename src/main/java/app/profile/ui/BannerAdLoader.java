/*
 * No-argument function that loads the profile banner at most once per fragment.
 */
package app.profile.ui;

import com.raltarex.buzz.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerAdLoader extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileFragment fragment;

    public BannerAdLoader(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // The adsLoaded flag makes repeated invocations no-ops.
        if (!fragment.adsLoaded) {
            // The flag is set before the null check, so a call made while adView is null still
            // counts as the single load.
            fragment.adsLoaded = true;
            AdView adView = fragment.adView;
            if (adView != null) {
                // The request is configured with the home banner unit id and the fragment's
                // computed ad size.
                adView.setAdUnitId(fragment.getResources().getString(R.string.admob_ad_unit_id_banner_home));
                adView.setAdSize(fragment.getAdSize());
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                adView.loadAd(request);
            }
        }
        return Unit.INSTANCE;
    }
}

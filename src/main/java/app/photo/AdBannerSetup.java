/*
 * Loads the video screen's adaptive banner ad, at most once while isAdLoaded stays true. It reads
 * the ad container from the fragment's view binding and measures its width, using the screen width
 * when the width is zero. It converts that width to dp and asks the Mobile Ads SDK for an anchored
 * adaptive size. Then it sends a default ad request.
 */
package app.photo;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.databinding.VideoPlayerBaseBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.raltarex.buzz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdBannerSetup extends Lambda<Unit> implements Function0<Unit> {
    public final VideoFragment fragment;

    @Override
    public Unit invoke() {
        VideoFragment videoFragment = this.fragment;
        // The flag is set before adView is checked, so a call that finds no AdView is not
        // repeated.
        if (!videoFragment.isAdLoaded) {
            videoFragment.isAdLoaded = true;
            AdView adView = videoFragment.adView;
            if (adView != null) {
                adView.setAdUnitId(videoFragment.getResources().getString(R.string.admob_ad_unit_id_banner));
                Activity activity = videoFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                WindowManager windowManager = activity.getWindowManager();
                Intrinsics.checkNotNullExpressionValue(windowManager, "requireActivity().windowManager");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                VideoPlayerBaseBinding binding = videoFragment.binding;
                // An unset binding throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = binding.adViewContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adViewContainer");
                float width = (float) frameLayout.getWidth();
                // fall back to the screen width while the container is not laid out yet
                if (width == 0.0f) {
                    width = (float) displayMetrics.widthPixels;
                }
                // Example: a 1440 px width at density 3.5 gives 411.43, truncated to 411 dp.
                int adWidth = (int) (width / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(videoFragment.requireActivity(), adWidth);
                Intrinsics.checkNotNullExpressionValue(adSize, "AdSize.getCurrentOrienta\u2026\n                adWidth)");
                adView.setAdSize(adSize);
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
        return Unit.INSTANCE;
    }

    public AdBannerSetup(VideoFragment videoFragment) {
        super(0);
        this.fragment = videoFragment;
    }
}

package app.photo;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.databinding.VideoPlayerBaseBinding;

import com.raltarex.buzz.R;

import p.q.c.i_2;

/**
 * One-shot banner setup. isAdLoaded is set before anything else, so later calls do nothing even
 * when adView was null on the first call.
 */
public final class AdBannerSetup extends p.q.c.j_2 implements p.q.b.a {
    public final VideoFragment fragment;

    @Override
    public Object c() {
        VideoFragment videoFragment = this.fragment;
        if (!videoFragment.isAdLoaded) {
            videoFragment.isAdLoaded = true;
            k.f.b.c.a.h adView = videoFragment.adView;
            if (adView != null) {
                adView.setAdUnitId(videoFragment.Q().getString(R.string.admob_ad_unit_id_banner));
                Activity activity = videoFragment.P0();
                i_2.b(activity, "requireActivity()");
                WindowManager windowManager = activity.getWindowManager();
                i_2.b(windowManager, "requireActivity().windowManager");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                // The binding must exist here, because the container width comes from it.
                VideoPlayerBaseBinding binding = videoFragment.binding;
                if (binding == null) {
                    i_2.k("binding");
                    throw null;
                }
                FrameLayout frameLayout = binding.adViewContainer;
                i_2.b(frameLayout, "binding.adViewContainer");
                float width = (float) frameLayout.getWidth();
                // fall back to the screen width while the container is not laid out yet
                if (width == 0.0f) {
                    width = (float) displayMetrics.widthPixels;
                }
                // Pixels are converted to dp and truncated, e.g. 1080 px at density 2.75 gives
                // 392.
                int adWidth = (int) (width / density);
                k.f.b.c.a.f adSize = k.f.b.c.a.f.a(videoFragment.P0(), adWidth);
                i_2.b(adSize, "AdSize.getCurrentOrienta\u2026\n                adWidth)");
                adView.setAdSize(adSize);
                adView.b(new k.f.b.c.a.e.a().a());
            }
        }
        return p.l_2.a;
    }

    public AdBannerSetup(VideoFragment videoFragment) {
        super(0);
        this.fragment = videoFragment;
    }
}

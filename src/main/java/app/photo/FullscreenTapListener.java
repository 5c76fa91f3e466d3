/*
 * Toggles fullscreen on the video screen with a single tap. Leaving fullscreen shows the player
 * controls, clears the system UI flags and fades the toolbar back in. Entering fullscreen is left
 * to VideoFragment.enterFullscreen.
 */
package app.photo;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import app.databinding.VideoPlayerBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenTapListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoFragment fragment;

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        VideoFragment videoFragment = this.fragment;
        if (videoFragment.isFullscreen) {
            VideoPlayerBaseBinding binding = videoFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.playerView.showController();
            // Clearing the flag lets the next tap enter fullscreen again, and lets ToolbarAutoHide
            // hide the toolbar later.
            videoFragment.isFullscreen = false;
            Activity activity = videoFragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // 0 clears every system UI visibility flag, so the status and navigation
                        // bars return.
                        decorView.setSystemUiVisibility(0);
                    }
                }
            }
            VideoPlayerBaseBinding currentBinding = videoFragment.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.toolbar.animate().alpha(1.0F).start();
        } else {
            VideoFragment.enterFullscreen(videoFragment);
        }
        // Returning true marks the tap as handled.
        return true;
    }

    public FullscreenTapListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

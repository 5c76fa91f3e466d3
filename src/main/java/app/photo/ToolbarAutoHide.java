/*
 * Runnable that hides the video toolbar by entering fullscreen, unless fullscreen is already on or
 * the toolbar's overflow menu is open.
 */
package app.photo;

import androidx.appcompat.widget.Toolbar;

import app.databinding.VideoPlayerBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarAutoHide implements Runnable {
    public final VideoFragment fragment;

    @Override
    public final void run() {
        VideoFragment videoFragment = this.fragment;
        if (!videoFragment.isFullscreen) {
            VideoPlayerBaseBinding binding = videoFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Toolbar toolbar = binding.toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
            // Hiding is skipped while the overflow menu shows, so an open menu stays on screen;
            // nothing here reschedules the runnable.
            if (!toolbar.isOverflowMenuShowing()) {
                VideoFragment.enterFullscreen(this.fragment);
            }
        }
    }

    public ToolbarAutoHide(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

package app.photo;

import androidx.appcompat.widget.Toolbar;

import app.databinding.VideoPlayerBaseBinding;

import p.q.c.i_2;

/**
 * Enters fullscreen only when the fragment is not already fullscreen and toolbar.p() is false. The
 * binding is required only on that path.
 */
public final class ToolbarAutoHide implements Runnable {
    public final VideoFragment fragment;

    @Override
    public final void run() {
        VideoFragment videoFragment = this.fragment;
        if (!videoFragment.isFullscreen) {
            VideoPlayerBaseBinding binding = videoFragment.binding;
            if (binding == null) {
                i_2.k("binding");
                throw null;
            }
            Toolbar toolbar = binding.toolbar;
            i_2.b(toolbar, "binding.toolbar");
            if (!toolbar.p()) {
                VideoFragment.enterFullscreen(this.fragment);
            }
        }
    }

    public ToolbarAutoHide(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

package app.photo;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ProgressBar;

import com.raltarex.buzz.R;

import java.util.List;

import k.f.b.b.h1;
import k.f.b.b.h2.o0;
import k.f.b.b.j1;
import k.f.b.b.k1;
import k.f.b.b.t1;
import k.f.b.b.v1;
import k.f.b.b.y0;
import p.q.c.i_2;

/**
 * Every callback except P hands straight to the matching static method on j1. P does the real work
 * and ends by passing this listener to J0 on the stored player's d field.
 */
public final class PlaybackStateListener implements k1.a {
    public final VideoFragment fragment;
    public final t1 trackSelector;

    @Override
    @Deprecated
    public void A(boolean z, int i) {
        j1.m(this, z, i);
    }

    @Override
    @Deprecated
    public void D(v1 v, Object o, int i) {
        j1.t(this, v, o, i);
    }

    @Override
    public void E(int i) {
        j1.o(this, i);
    }

    @Override
    public void F(y0 y, int i) {
        j1.g(this, y, i);
    }

    @Override
    public void N(boolean z, int i) {
        j1.h(this, z, i);
    }

    @Override
    public void R(h1 h) {
        j1.i(this, h);
    }

    @Override
    public void T(boolean z) {
        j1.b(this, z);
    }

    @Override
    public void Y(boolean z) {
        j1.e(this, z);
    }

    @Override
    @Deprecated
    public void a() {
        j1.p(this);
    }

    @Override
    public void d(int i) {
        j1.k(this, i);
    }

    @Override
    @Deprecated
    public void e(boolean z) {
        j1.f(this, z);
    }

    @Override
    public void f(int i) {
        j1.n(this, i);
    }

    @Override
    public void i(List<k.f.b.b.f2.a> list) {
        j1.r(this, list);
    }

    @Override
    public void k(k.f.b.b.o0 o) {
        j1.l(this, o);
    }

    @Override
    public void n(boolean z) {
        j1.d(this, z);
    }

    @Override
    public void P(o0 trackGroups, k.f.b.b.j2.l_2 trackSelections) {
        i_2.f(trackGroups, "trackGroups");
        i_2.f(trackSelections, "trackSelections");
        // When b() is true the loops are skipped, but the J0 call at the end still runs.
        if (!trackGroups.b()) {
            int groupCount = trackGroups.h;
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                int trackCount = trackGroups.i[groupIndex].h;
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    String mimeType = trackGroups.i[groupIndex].i[trackIndex].s;
                    VideoFragment videoFragment = this.fragment;
                    boolean hasAudio = false;
                    // A track with no mime string counts as non-audio, so isPageVisible becomes
                    // false for it.
                    if (mimeType != null) {
                        // the label is only available while the fragment is attached
                        Context context = videoFragment.A();
                        Resources resources;
                        String audioLabel = null;
                        if (context != null && (resources = context.getResources()) != null) {
                            audioLabel = resources.getString(R.string.txt_audio);
                        }
                        // Without a context the label stays null, and String.valueOf turns it into
                        // the literal "null". The mime string is then checked against "null"
                        // rather than the resource text.
                        hasAudio = p.w.c.a(mimeType, String.valueOf(audioLabel), false, 2);
                    }
                    // Both branches hide the progress bar (8 is View.GONE); only isPageVisible
                    // differs. Because this runs once per track, the last track examined decides
                    // the final value.
                    if (hasAudio) {
                        ProgressBar progressBar = VideoFragment.getBinding(videoFragment).progressVideo;
                        i_2.b(progressBar, "binding.progressVideo");
                        progressBar.setVisibility(8);
                        this.fragment.isPageVisible = true;
                    } else {
                        ProgressBar progressBar2 = VideoFragment.getBinding(videoFragment).progressVideo;
                        i_2.b(progressBar2, "binding.progressVideo");
                        progressBar2.setVisibility(8);
                        this.fragment.isPageVisible = false;
                    }
                    // These two calls run once per track, not once per group or per P call.
                    VideoFragment.handleNsfwState(videoFragment);
                    VideoFragment.scheduleHide(videoFragment);
                }
            }
        }
        this.trackSelector.d.J0(this);
    }

    @Override
    public void q(v1 v, int i) {
        j1.s(this, v, i);
    }

    @Override
    public void s(int i) {
        j1.j(this, i);
    }

    @Override
    public void w(boolean z) {
        j1.q(this, z);
    }

    @Override
    public void x(k1 k, k1.b b) {
        j1.a(this, k, b);
    }

    @Override
    public void z(boolean z) {
        j1.c(this, z);
    }

    public PlaybackStateListener(VideoFragment videoFragment, t1 player) {
        this.fragment = videoFragment;
        this.trackSelector = player;
    }
}

package app.photo;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ProgressBar;

import com.raltarex.buzz.R;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only onTracksChanged is overridden; the other callbacks keep their default no-op bodies.
 * onTracksChanged does the real work and ends by removing this listener from the stored player.
 */
public final class PlaybackStateListener implements Player.EventListener {
    public final VideoFragment fragment;
    public final SimpleExoPlayer trackSelector;

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Intrinsics.checkNotNullParameter(trackGroups, "trackGroups");
        Intrinsics.checkNotNullParameter(trackSelections, "trackSelections");
        // When isEmpty() is true the loops are skipped, but the removeListener call at the end still runs.
        if (!trackGroups.isEmpty()) {
            int groupCount = trackGroups.length;
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                int trackCount = trackGroups.get(groupIndex).length;
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    String mimeType = trackGroups.get(groupIndex).getFormat(trackIndex).sampleMimeType;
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
                        hasAudio = mimeType.contains(String.valueOf(audioLabel));
                    }
                    // Both branches hide the progress bar (8 is View.GONE); only isPageVisible
                    // differs. Because this runs once per track, the last track examined decides
                    // the final value.
                    if (hasAudio) {
                        ProgressBar progressBar = videoFragment.getBinding().progressVideo;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressVideo");
                        progressBar.setVisibility(8);
                        this.fragment.isPageVisible = true;
                    } else {
                        ProgressBar progressBar2 = videoFragment.getBinding().progressVideo;
                        Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressVideo");
                        progressBar2.setVisibility(8);
                        this.fragment.isPageVisible = false;
                    }
                    // These two calls run once per track, not once per group or per onTracksChanged call.
                    videoFragment.handleNsfwState();
                    videoFragment.scheduleHide();
                }
            }
        }
        this.trackSelector.removeListener(this);
    }

    public PlaybackStateListener(VideoFragment videoFragment, SimpleExoPlayer player) {
        this.fragment = videoFragment;
        this.trackSelector = player;
    }
}

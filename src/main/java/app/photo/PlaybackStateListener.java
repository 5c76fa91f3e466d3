/*
 * Watches an ExoPlayer for its first track change and updates the video screen from it; the other
 * callbacks only call the interface defaults. onTracksChanged walks every track in every group and
 * checks whether the track's MIME type contains the txt_audio string. It hides the loading
 * spinner, records the result in the fragment's isPageVisible, and runs the fragment's
 * handleNsfwState and scheduleHide. It then removes itself from the player, so it acts once per
 * registration.
 */
package app.photo;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ProgressBar;

import com.raltarex.buzz.R;

import java.util.List;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackStateListener implements Player.EventListener {
    public final VideoFragment fragment;
    /**
     * Holds the player this listener is registered on; it is used only to unregister.
     */
    public final SimpleExoPlayer trackSelector;

    /**
     * This override and the other pass-through ones below just call the interface defaults, so
     * they add no behaviour.
     */
    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    @Deprecated
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.EventListener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    @Deprecated
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onStaticMetadataChanged(List<com.google.android.exoplayer2.metadata.Metadata> metadataList) {
        Player.EventListener.super.onStaticMetadataChanged(metadataList);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
        Intrinsics.checkNotNullParameter(trackGroups, "trackGroups");
        Intrinsics.checkNotNullParameter(trackSelections, "trackSelections");
        // With no track groups nothing on screen changes, but the listener is still removed below.
        if (!trackGroups.isEmpty()) {
            int groupCount = trackGroups.length;
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                int trackCount = trackGroups.get(groupIndex).length;
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    String mimeType = trackGroups.get(groupIndex).getFormat(trackIndex).sampleMimeType;
                    VideoFragment videoFragment = this.fragment;
                    boolean hasAudio = false;
                    // If the fragment is detached the label stays null, and String.valueOf turns
                    // it into the text "null", which is then what the MIME type is matched
                    // against.
                    if (mimeType != null) {
                        // the label is only available while the fragment is attached
                        Context context = videoFragment.getContext();
                        Resources resources;
                        String audioLabel = null;
                        if (context != null && (resources = context.getResources()) != null) {
                            audioLabel = resources.getString(R.string.txt_audio);
                        }
                        hasAudio = mimeType.contains(String.valueOf(audioLabel));
                    }
                    // Each track overwrites isPageVisible, so the last track checked decides it.
                    // Example: groups [video] then [audio] set it false and then true, ending true
                    // when the audio MIME type contains the label.
                    if (hasAudio) {
                        ProgressBar progressBar = VideoFragment.getBinding(videoFragment).progressVideo;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressVideo");
                        // The spinner is hidden (8 is View.GONE) whichever way the check goes.
                        progressBar.setVisibility(8);
                        this.fragment.isPageVisible = true;
                    } else {
                        ProgressBar progressBar2 = VideoFragment.getBinding(videoFragment).progressVideo;
                        Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progressVideo");
                        progressBar2.setVisibility(8);
                        this.fragment.isPageVisible = false;
                    }
                    // These run once per track, not once per change; with three tracks each is
                    // called three times.
                    VideoFragment.handleNsfwState(videoFragment);
                    VideoFragment.scheduleHide(videoFragment);
                }
            }
        }
        // Unregistering limits the listener to one onTracksChanged call; to react to later track
        // changes it must be added again.
        this.trackSelector.removeListener(this);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    public void w(boolean z) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    public void z(boolean z) {
    }

    public PlaybackStateListener(VideoFragment videoFragment, SimpleExoPlayer player) {
        this.fragment = videoFragment;
        this.trackSelector = player;
    }
}

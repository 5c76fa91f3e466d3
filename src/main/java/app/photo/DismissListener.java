/*
 * Resumes video playback when a dialog over the player is dismissed, by setting play-when-ready
 * and preparing the player again.
 */
package app.photo;

import android.content.DialogInterface;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final VideoFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoFragment videoFragment = this.fragment;
        // Does nothing when no player is set. The field is read again before prepare, so prepare
        // goes to whatever player is current.
        SimpleExoPlayer player = videoFragment.player;
        if (player != null) {
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            SimpleExoPlayer currentPlayer = videoFragment.player;
            if (currentPlayer != null) {
                currentPlayer.prepare();
            }
        }
    }

    public DismissListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

package app.photo;

import android.content.DialogInterface;

import k.f.b.b.t1;

/**
 * Does nothing when player is null. Otherwise M0(true) runs first, then y0() on the player read
 * again from the field.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final VideoFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoFragment videoFragment = this.fragment;
        t1 player = videoFragment.player;
        if (player != null) {
            if (player != null) {
                player.M0(true);
            }
            t1 currentPlayer = videoFragment.player;
            if (currentPlayer != null) {
                currentPlayer.y0();
            }
        }
    }

    public DismissListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

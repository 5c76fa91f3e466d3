/*
 * Handles clicks on the video toolbar's menu for one VideoFragment. It runs download, share or
 * open-in-browser through the fragment's static wrappers and returns whether the item was one of
 * those.
 */
package app.photo;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.raltarex.buzz.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Set once in the constructor; every action runs against this fragment.
     */
    public final VideoFragment fragment;

    /**
     * The three ids are checked independently. Download and share return true, open_browser always
     * returns true, and any other id returns false.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled;
        // Throws NullPointerException naming "it" if a null item is passed in.
        Intrinsics.checkNotNullExpressionValue(menuItem, "it");
        if (menuItem.getItemId() == R.id.action_download) {
            VideoFragment.downloadVideo(this.fragment);
            handled = true;
        } else {
            handled = false;
        }
        if (menuItem.getItemId() == R.id.action_share) {
            VideoFragment.shareLink(this.fragment);
            handled = true;
        }
        // Any id other than open_browser leaves here with the result of the two checks above.
        if (menuItem.getItemId() != R.id.action_open_browser) {
            return handled;
        }
        VideoFragment.openInBrowser(this.fragment);
        return true;
    }

    public VideoToolbarMenuListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}

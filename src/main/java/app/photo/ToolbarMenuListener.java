/*
 * Dispatches toolbar menu clicks by item ID to the fragment's static shareImage, openInBrowser and
 * startDownload helpers.
 */
package app.photo;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.raltarex.buzz.R;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final PhotoFragment fragment;

    public ToolbarMenuListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int itemId = it.getItemId();
        if (itemId == R.id.action_share) {
            PhotoFragment.shareImage(fragment);
            // Returning true marks the click as handled, while an unmatched item ID returns false
            // so other handling can take it.
            return true;
        } else if (itemId == R.id.action_open_browser) {
            PhotoFragment.openInBrowser(fragment);
            return true;
        } else if (itemId == R.id.action_download) {
            PhotoFragment.startDownload(fragment);
            return true;
        } else {
            return false;
        }
    }
}

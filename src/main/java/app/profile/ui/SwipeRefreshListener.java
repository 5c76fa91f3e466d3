/*
 * A pull-to-refresh gesture asks the fragment to reload, which happens only when the device is
 * online.
 */
package app.profile.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ProfileFragment fragment;

    public SwipeRefreshListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ProfileFragment.refreshIfOnline(this.fragment);
    }
}

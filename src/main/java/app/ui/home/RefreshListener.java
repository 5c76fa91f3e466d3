/*
 * Passes each swipe-to-refresh gesture on to HomeFragment.reloadIfConnected for the fragment given
 * at construction.
 */
package app.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        HomeFragment.reloadIfConnected(this.fragment);
    }
}

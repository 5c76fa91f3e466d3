/*
 * Observes the feed's network state. SUCCESS stops the swipe-refresh spinner and FAILED is passed
 * to the fragment's renderState. Any other value, including null, is ignored.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.NetworkState;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateObserver<T> implements Observer<NetworkState> {

    public final ProfileFragment fragment;

    public NetworkStateObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NetworkState networkState) {
        // Intrinsics.areEqual is null-safe, so a null state reaches neither branch.
        if (Intrinsics.areEqual(networkState, NetworkState.SUCCESS)) {
            SwipeRefreshLayout swipeRefresh = this.fragment.getBinding().swipeRefresh;
            swipeRefresh.setRefreshing(false);
        } else if (Intrinsics.areEqual(networkState, NetworkState.FAILED)) {
            ProfileFragment.renderState(this.fragment, networkState);
        }
    }
}

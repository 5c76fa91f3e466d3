/*
 * Mirrors each network state into the home screen: the swipe spinner follows the running state,
 * failures or states carrying a message become an error text for showError, and success reveals
 * the post list.
 */
package app.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltarex.buzz.R;

import androidx.lifecycle.Observer;

import app.databinding.FragmentHomeBinding;
import app.network.NetworkState;

import kotlin.jvm.internal.Intrinsics;

public final class StatusObserver implements Observer<NetworkState> {
    public final HomeFragment fragment;

    public StatusObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NetworkState networkState) {
        SwipeRefreshLayout refresher = HomeFragment.getBinding(fragment).swipeRefresh;
        Intrinsics.checkExpressionValueIsNotNull(refresher, "it");
        NetworkState.Companion companion = NetworkState.Companion;
        // The spinner is on only for RUNNING; every other state, including null, turns it off.
        refresher.setRefreshing(Intrinsics.areEqual(networkState, NetworkState.RUNNING));
        if (refresher.isRefreshing()) {
            ViewGroup viewGroup = HomeFragment.getBinding(fragment).refreshLayoutHome;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.refreshLayoutHome");
            viewGroup.setVisibility(8);
        }

        HomeFragment homeFragment = this.fragment;
        // A null state throws here, after the spinner has already been switched off.
        Intrinsics.checkExpressionValueIsNotNull(networkState, "status");
        NetworkState.Companion companion2 = NetworkState.Companion;
        // Any state with a non-null msg takes this branch, even one that is not FAILED, and
        // success handling is skipped.
        if (Intrinsics.areEqual(networkState, NetworkState.FAILED) || networkState.msg != null) {
            String message = networkState.msg;
            // The no-internet text and the plain no-content text pass through unchanged, the
            // filters variant is reworded onto two lines, and anything else, including a null msg,
            // becomes the generic something_went_wrong string; e.g. msg "timeout" shows that
            // generic text.
            if (Intrinsics.areEqual(message, homeFragment.getString(R.string.error_no_internet_connection))) {
                message = networkState.msg;
            } else {
                if (!Intrinsics.areEqual(message, "Oh snap! No content here.")) {
                    if (Intrinsics.areEqual(message, "Oh snap! No content here. Try different filters")) {
                        message = "Oh snap! No content here.\nTry different filters.";
                    } else {
                        message = homeFragment.getString(R.string.something_went_wrong);
                    }
                }
            }

            homeFragment.showError(message);
        } else {
            NetworkState.Companion companion3 = NetworkState.Companion;
            // Other states without a msg, such as RUNNING, change nothing here; only SUCCESS hides
            // refreshLayoutHome and shows the recycler view.
            if (Intrinsics.areEqual(networkState, NetworkState.SUCCESS)) {
                FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                if (fragmentHomeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup2 = fragmentHomeBinding.refreshLayoutHome;
                Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "binding.refreshLayoutHome");
                viewGroup2.setVisibility(8);
                FragmentHomeBinding fragmentHomeBinding2 = homeFragment.binding;
                if (fragmentHomeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewGroup2 = fragmentHomeBinding2.recyclerView;
                Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "binding.recyclerView");
                viewGroup2.setVisibility(View.VISIBLE);
            }
        }

    }
}

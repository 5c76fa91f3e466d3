/*
 * Handles the back button for the home fragment: a list scrolled down is brought back to the top,
 * and only a list already at the top lets back close the activity.
 */
package app.ui.home;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressCallback extends OnBackPressedCallback {
    public final HomeFragment owner;

    public BackPressCallback(HomeFragment owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        LinearLayoutManager linearLayoutManager = owner.layoutManager;
        if (linearLayoutManager != null) {
            // findFirstVisibleItemPosition returns -1 for an empty list, so that case also
            // finishes; at position 12 the list jumps to 0 and the activity stays open.
            if (linearLayoutManager.findFirstVisibleItemPosition() <= 0) {
                Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                HomeFragment.getBinding(owner).recyclerView.scrollToPosition(0);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }
}

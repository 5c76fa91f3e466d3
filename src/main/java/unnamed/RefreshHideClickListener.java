/*
 * Handles clicks for a HomeFragment. Mode 0 sets the refresh layout visibility from the fragment's
 * binding to 8 and then asks the fragment to reload if connected. Mode 1 only asks it to reload.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshHideClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: ViewGroup refreshLayout = HomeFragment.access$getBinding((HomeFragment) target).refreshLayoutHome ;
                Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "binding.refreshLayoutHome");
                refreshLayout.setVisibility(8);
                // The reload is requested after the visibility change, so the layout has already
                // changed when reloading starts.
                HomeFragment.access$reloadIfConnected((HomeFragment) target);
                break;
            case 1: HomeFragment.access$reloadIfConnected((HomeFragment) target);
                break;
            // Any mode other than 0 or 1 throws a NullPointerException on click.
            default: throw null;
        }
    }

    public RefreshHideClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}

/*
 * Handles clicks for a ProfileFragment. Mode 0 sets the fragment's refresh layout visibility to 8
 * and then asks the fragment to refresh while online. Mode 1 only asks it to refresh.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.profile.ui.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GroupHideClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: ViewGroup refreshLayout = ((ProfileFragment) target).getBinding().refreshLayoutHome ;
                Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "binding.refreshLayoutHome");
                refreshLayout.setVisibility(8);
                // The refresh is requested after the visibility change, so the layout has already
                // changed when refreshing starts.
                ProfileFragment.access$refreshIfOnline((ProfileFragment) target);
                break;
            case 1: ProfileFragment.access$refreshIfOnline((ProfileFragment) target);
                break;
            // Any mode other than 0 or 1 throws a NullPointerException on click.
            default: throw null;
        }
    }

    public GroupHideClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}

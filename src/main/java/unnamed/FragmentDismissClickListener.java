/*
 * Handles clicks for a HomeFragment, with the mode choosing the action. Mode 0 adds
 * SettingsFragment to the parent container in a back-stack transaction, then falls into mode 1.
 * Mode 1 dismisses the fragment's loading dialog when one is set. Both modes cast the target to
 * HomeFragment, so the constructor must receive one.
 */
package unnamed;

import android.view.View;

import com.raltarex.buzz.R;

import app.ui.home.HomeFragment;
import app.settings.SettingsFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentDismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: final FragmentManager parentFragmentManager = ((HomeFragment) target).getParentFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(parentFragmentManager, "parentFragmentManager");
                final FragmentTransaction beginTransaction = parentFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
                // Allowing reordering lets the fragment manager optimise the operations in this
                // transaction.
                beginTransaction.setReorderingAllowed(true);
                beginTransaction.add(R.id.parent_fragment_container, SettingsFragment.class, null, null);
                Intrinsics.checkNotNullExpressionValue(beginTransaction, "add(containerViewId, F::class.java, args, tag)");
                // Because the add is recorded on the back stack under this name, pressing Back
                // removes the settings fragment again.
                beginTransaction.addToBackStack("search_fragment");
                beginTransaction.commit();
                // falls through to dismiss the dialog
            case 1: AlertDialog loadingDialog = ((HomeFragment) target).loadingDialog ;
                // The loadingDialog field may be null; when it is, nothing is dismissed.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
            // Any mode other than 0 or 1 throws a NullPointerException on click.
            default: throw null;
        }
    }

    public FragmentDismissClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}

/*
 * Cleans up after the home fragment's warning dialog closes: hides the blur overlay and clears
 * loadingDialog.
 */
package app.ui.home;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;

    public DialogDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        FrameLayout blurLayout = HomeFragment.getBinding(fragment).blurLayout;
        Intrinsics.checkExpressionValueIsNotNull(blurLayout, "binding.blurLayout");
        blurLayout.setVisibility(8);

        // Resetting to null lets PagedListObserver open the warning again, since it only builds a
        // dialog when loadingDialog is null.
        this.fragment.loadingDialog = null;
    }
}

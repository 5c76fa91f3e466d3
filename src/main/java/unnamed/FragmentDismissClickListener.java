package unnamed;

import android.view.View;

import com.raltarex.buzz.R;

import app.ui.home.HomeFragment;
import app.settings.SettingsFragment;

import j.b.k.u_2;
import j.p.d.a;
import j.p.d.c0;
import j.p.d.k0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 adds SettingsFragment to parent_fragment_container and then dismisses the loading dialog;
 * mode 1 only dismisses.
 */
public final class FragmentDismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: final c0 parentFragmentManager = ((HomeFragment) target).L();
                Intrinsics.b(parentFragmentManager, "parentFragmentManager");
                final k0 beginTransaction = new a(parentFragmentManager);
                Intrinsics.d(beginTransaction, "beginTransaction()");
                beginTransaction.r = true;
                // Added by class, so the fragment manager creates the instance with null arguments
                // and tag.
                beginTransaction.b(R.id.parent_fragment_container, SettingsFragment.class, null, null);
                Intrinsics.d(beginTransaction, "add(containerViewId, F::class.java, args, tag)");
                beginTransaction.d("search_fragment");
                beginTransaction.e();
                // falls through to dismiss the dialog
            case 1: u_2 loadingDialog = ((HomeFragment) target).loadingDialog ;
                // With no loading dialog the click simply ends here.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
            default: throw null;
        }
    }

    public FragmentDismissClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}

package app.ui.home;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressCallback extends j.a.d {
    public final HomeFragment owner;

    public BackPressCallback(HomeFragment owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override
    public void a() {
        LinearLayoutManager linearLayoutManager = owner.layoutManager;
        if (linearLayoutManager != null) {
            if (linearLayoutManager.k1() <= 0) {
                Activity activity = owner.x();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                HomeFragment.getBinding(owner).recyclerView.l0(0);
            }
        } else {
            // layoutManager must be set before the first back press.
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
    }
}

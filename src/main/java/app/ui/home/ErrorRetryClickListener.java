/*
 * Retries loading categories after an error: shows the progress bar, hides the error group, then
 * calls fetchCategories on the fragment.
 */
package app.ui.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final HomeTabsFragment fragment;
    public final Group group;

    public ErrorRetryClickListener(HomeTabsFragment fragment, Group group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final void onClick(View it) {
        // categoryErrorProgressBar must be initialized before this click, or an
        // UninitializedPropertyAccessException is thrown and no fetch starts.
        ProgressBar progressBar = fragment.categoryErrorProgressBar;
        if (progressBar != null) {
            Intrinsics.checkParameterIsNotNull(progressBar, "$this$show");
            progressBar.setVisibility(View.VISIBLE);
            Group group = this.group;
            // The group may be null; the progress bar and fetch still go ahead.
            if (group != null) {
                group.setVisibility(View.GONE);
            }
            this.fragment.fetchCategories();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryErrorProgressBar");
            throw null;
        }
    }
}

/*
 * Sets the toolbar title of the tab fragment's app bar to every string emitted, including null.
 */
package app.ui.home;

import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.HomeLayoutBinding;

public final class ToolbarTitleObserver implements Observer<String> {
    public final HomeTabsFragment owner;

    public ToolbarTitleObserver(HomeTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(String it) {
        HomeLayoutBinding homeLayoutBinding = owner.appBarBinding;
        // appBarBinding must be set before the first emission; otherwise an
        // UninitializedPropertyAccessException is thrown and the title stays unchanged.
        if (homeLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarBinding");
            throw null;
        }
        Toolbar toolbar = homeLayoutBinding.toolbar;
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "appBarBinding.toolbar");
        toolbar.setTitle(it);
    }
}

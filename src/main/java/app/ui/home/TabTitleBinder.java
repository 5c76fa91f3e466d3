/*
 * Labels each tab with the string at the same index in the titles array given at construction.
 */
package app.ui.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public final String[] titles;

    public TabTitleBinder(String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // Position 2 gets titles[2]; a position at or past the array length throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(this.titles[position]);
    }
}

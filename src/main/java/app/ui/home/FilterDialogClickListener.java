/*
 * Applies the content-type choice from the filter dialog: stores the chosen index, sets the view
 * model's filter and page, reruns the search with the current title and new filter, then closes
 * the dialog.
 */
package app.ui.home;

import android.content.DialogInterface;

public final class FilterDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeTabsFragment fragment;

    public FilterDialogClickListener(HomeTabsFragment fragment) {
        this.fragment = fragment;
    }

    // 0 = all, 1 = image, 2 = gif; any other choice leaves the dialog open
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case repeats the same steps; only the filter string and page differ.
        switch (which) {
            case 0:
                HomeTabsFragment homeFragment2 = this.fragment;
                homeFragment2.selectedIndex=which;
                HomeTabsFragment.getViewModelOf(homeFragment2).setFilter("all");
                // The page written always equals the chosen index, so picking image sets filter
                // "image" and page 1.
                HomeTabsFragment.getViewModelOf(this.fragment).page = 0;
                // The filter is set first because performSearch reads it back from the view model;
                // String.valueOf turns a null title value into the text "null".
                homeFragment2.performSearch(String.valueOf(HomeTabsFragment.getViewModelOf(homeFragment2).titles.getValue()), HomeTabsFragment.getViewModelOf(this.fragment).filter);
                dialog.dismiss();
                break;
            case 1:
                HomeTabsFragment homeFragment2b = this.fragment;
                homeFragment2b.selectedIndex=which;
                HomeTabsFragment.getViewModelOf(homeFragment2b).setFilter("image");
                HomeTabsFragment.getViewModelOf(this.fragment).page = 1;
                homeFragment2b.performSearch(String.valueOf(HomeTabsFragment.getViewModelOf(homeFragment2b).titles.getValue()), HomeTabsFragment.getViewModelOf(this.fragment).filter);
                dialog.dismiss();
                break;
            case 2:
                HomeTabsFragment homeFragment2c = this.fragment;
                homeFragment2c.selectedIndex=which;
                HomeTabsFragment.getViewModelOf(homeFragment2c).setFilter("gif");
                HomeTabsFragment.getViewModelOf(this.fragment).page = 2;
                homeFragment2c.performSearch(String.valueOf(HomeTabsFragment.getViewModelOf(homeFragment2c).titles.getValue()), HomeTabsFragment.getViewModelOf(this.fragment).filter);
                dialog.dismiss();
                break;
        }
    }
}

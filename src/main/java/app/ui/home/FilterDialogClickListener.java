package app.ui.home;

import android.content.DialogInterface;

/**
 * Each choice stores its index in selectedIndex and page, sets the matching filter and reruns the
 * search.
 */
public final class FilterDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment2 fragment;

    public FilterDialogClickListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    // 0 = all, 1 = image, 2 = gif; any other choice leaves the dialog open
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                HomeFragment2 homeFragment2 = this.fragment;
                homeFragment2.selectedIndex=which;
                HomeFragment2.getViewModelOf(homeFragment2).setFilter("all");
                // page takes the chosen index, giving 0, 1 or 2.
                HomeFragment2.getViewModelOf(this.fragment).page = 0;
                // The filter is read back right after setFilter. A null title turns into the text
                // "null" through String.valueOf.
                homeFragment2.performSearch(String.valueOf(HomeFragment2.getViewModelOf(homeFragment2).titles.getValue()), HomeFragment2.getViewModelOf(this.fragment).filter);
                // The dialog closes only after the search has been started.
                dialog.dismiss();
                break;
            case 1:
                HomeFragment2 homeFragment2b = this.fragment;
                homeFragment2b.selectedIndex=which;
                HomeFragment2.getViewModelOf(homeFragment2b).setFilter("image");
                HomeFragment2.getViewModelOf(this.fragment).page = 1;
                homeFragment2b.performSearch(String.valueOf(HomeFragment2.getViewModelOf(homeFragment2b).titles.getValue()), HomeFragment2.getViewModelOf(this.fragment).filter);
                dialog.dismiss();
                break;
            case 2:
                HomeFragment2 homeFragment2c = this.fragment;
                homeFragment2c.selectedIndex=which;
                HomeFragment2.getViewModelOf(homeFragment2c).setFilter("gif");
                HomeFragment2.getViewModelOf(this.fragment).page = 2;
                homeFragment2c.performSearch(String.valueOf(HomeFragment2.getViewModelOf(homeFragment2c).titles.getValue()), HomeFragment2.getViewModelOf(this.fragment).filter);
                dialog.dismiss();
                break;
        }
    }
}

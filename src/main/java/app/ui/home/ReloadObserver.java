/*
 * Starts a new search through HomeTabsFragment.launchSearch on every emission; the Boolean value,
 * true, false or null, is ignored.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

public final class ReloadObserver implements Observer<Boolean> {
    public final HomeTabsFragment owner;

    public ReloadObserver(HomeTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Boolean reload) {
        HomeTabsFragment.launchSearch(owner);
    }
}

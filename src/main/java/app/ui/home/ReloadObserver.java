package app.ui.home;

import j.s.h0;

public final class ReloadObserver<T> implements h0<Boolean> {
    public final HomeTabsFragment owner;

    public ReloadObserver(HomeTabsFragment owner) {
        this.owner = owner;
    }

    /**
     * The value is ignored, so true, false and null all relaunch the search.
     */
    @Override
    public final void a(Boolean reload) {
        HomeTabsFragment.launchSearch(owner);
    }
}

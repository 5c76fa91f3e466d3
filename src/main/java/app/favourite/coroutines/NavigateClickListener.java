/*
 * Pops the parent fragment manager's back stack on click, leaving the favourites screen for the
 * previous entry.
 */
package app.favourite.coroutines;

import android.view.View;

public final class NavigateClickListener implements View.OnClickListener {
    public final FavouriteFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.getParentFragmentManager().popBackStack();
    }

    public NavigateClickListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }
}

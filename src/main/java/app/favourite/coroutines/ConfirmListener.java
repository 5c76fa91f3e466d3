/*
 * Injection entry points; HiltFragmentBase casts its generated component to this type and calls
 * injectDaoToFirst.
 */
package app.favourite.coroutines;

public interface ConfirmListener {
    void inject(FavouriteFragment favouriteFragment);

    void injectDaoToFirst(FavouriteFragment favouriteFragment);
}

package app.favourite.coroutines;

/**
 * inject() in HiltFragmentBase casts generatedComponent() to this type, so it must return one.
 */
public interface ConfirmListener {
    void injectDaoToFirst(FavouriteFragment favouriteFragment);
}

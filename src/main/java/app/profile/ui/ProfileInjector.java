/*
 * The default inject forwards the FragmentInjector call to injectDaoToSecond, so a component has
 * to implement only that one method.
 */
package app.profile.ui;

/**
 * Implemented by the fragment component; injects the favourites repository into ProfileFragment.
 * HiltBaseFragment reaches it through FragmentInjector.inject.
 */
public interface ProfileInjector extends FragmentInjector {
    void injectDaoToSecond(ProfileFragment fragment);

    @Override
    default void inject(ProfileFragment fragment) {
        injectDaoToSecond(fragment);
    }
}

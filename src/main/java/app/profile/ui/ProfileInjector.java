package app.profile.ui;

/**
 * Obtained by casting the fragment component; injects the favourites repository into ProfileFragment.
 */
public interface ProfileInjector {
    void injectDaoToSecond(ProfileFragment fragment);
}

/*
 * Hook through which the generated component injects a ProfileFragment.
 */
package app.profile.ui;

public interface FragmentInjector {
    void inject(ProfileFragment fragment);
}

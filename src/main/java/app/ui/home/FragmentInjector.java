/*
 * Injection entry point that HiltBaseFragment calls once to fill a HomeFragment's dependencies.
 */
package app.ui.home;

public interface FragmentInjector {
    void injectFragment( HomeFragment fragment);
}

/*
 * Injection entry point that HiltBaseActivity.onCreate calls to fill a HomeActivity's
 * dependencies.
 */
package app.ui.home;

import com.raltarex.buzz.ui.main.HomeActivity;

public interface HomeActivityInjector {
    void injectActivity(HomeActivity activity);
}

/*
 * Lets BaseApplication inject the App instance during onCreate.
 */
package app.main;

import com.raltarex.buzz.App;

public interface AppInjector {
    public void inject(App app);
}

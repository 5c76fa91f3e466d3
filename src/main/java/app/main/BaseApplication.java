/*
 * Application base that gets the app's dependency component through Hilt's
 * ApplicationComponentManager and injects the App instance before the platform onCreate runs.
 */
package app.main;

import android.app.Application;

import com.raltarex.buzz.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The manager calls this supplier to create the component, wrapping this application as its
     * context module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new DaggerAppComponent(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection happens before super.onCreate. The casts require the component to be an
     * AppInjector and this object to be an App, or a ClassCastException is thrown.
     */
    @Override
    public void onCreate() {
        ((AppInjector)generatedComponent()).inject((App)this);
        super.onCreate();
    }
}

/*
 * Hilt base for HomeActivity: lazily creates one activity component manager, injects the activity
 * before super.onCreate, and supplies Hilt's view model factory.
 */
package app.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raltarex.buzz.ui.main.HomeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile and rechecked under componentLock,
        // so concurrent callers create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        // Falls back to the superclass factory if the Hilt helper returns null.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are set before any code in the
        // super call runs; the casts require the component to implement HomeActivityInjector and
        // this object to be a HomeActivity, else a ClassCastException is thrown.
        HomeActivityInjector injector = (HomeActivityInjector) generatedComponent();
        injector.injectActivity((HomeActivity) this);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Abstract type joining HomeActivityInjector with Hilt's activity-level component interfaces, so
 * one class can act as the activity component.
 */
package app.main;

import app.ui.home.HomeActivityInjector;

public abstract class BaseActivity implements HomeActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

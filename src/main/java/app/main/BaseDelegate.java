/*
 * Root component type: the App injector plus Hilt's retained-component builder entry point.
 */
package app.main;

public abstract class BaseDelegate implements AppInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

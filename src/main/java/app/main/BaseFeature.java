/*
 * Fragment-level component type combining the fragment and profile injectors and ConfirmListener
 * with Hilt's fragment component interfaces.
 */
package app.main;

import app.favourite.coroutines.ConfirmListener;
import app.profile.ui.ProfileInjector;
import app.ui.home.FragmentInjector;

public abstract class BaseFeature implements ConfirmListener, FragmentInjector, ProfileInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

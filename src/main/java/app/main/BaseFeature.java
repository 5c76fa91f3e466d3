package app.main;

import app.favourite.coroutines.ConfirmListener;
import app.profile.ui.ProfileInjector;
import app.ui.home.FragmentInjector;

/**
 * Base of FragmentInjectorImpl, so one object serves the favourite, profile and home fragment
 * injectors.
 */
public abstract class BaseFeature implements ConfirmListener, FragmentInjector, ProfileInjector, l.a.a.b.b.b, l.a.b.a {
}

/*
 * Base fragment that gives FavouriteFragment Hilt injection. The first attach wraps the host
 * context and injects the fragment through a component that is created lazily under a lock.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt's fragment
 * helpers, so views and view models see the same component. getContext returns null until that
 * first injection has run.
 */
package app.favourite.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    public final void inject() {
        // Both onAttach overloads call this. Only the first call finds contextWrapper null, so the
        // fragment is injected once; the wrapper is set before injecting.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((ConfirmListener) generatedComponent()).injectDaoToFirst((FavouriteFragment) this);
        }
    }

    @Override // l.a.b.b
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets callers skip the lock once the manager
        // exists. The second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment attached again to a different activity fails this check with
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // Falls back to the fragment's own factory if Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context gives views inflated by this fragment the Hilt context
        // as well.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
}

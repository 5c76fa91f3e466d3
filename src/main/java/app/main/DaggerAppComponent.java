/*
 * Builds the app's dependency graph by hand as four levels: a root component holding the
 * application context, an activity-retained component, an activity component under it and a
 * fragment component under that. Each level only hands out the builder for the next, so control
 * flows root, then retained, then activity, then fragment. The one shared state is the lazily
 * built Room PostDatabase held on the root. Every fragment injection goes through provideDao,
 * which builds that database at most once per root and wraps its post DAO in a new
 * FavouriteRepository each time.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.favourite.FavouriteRepository;
import app.favourite.coroutines.FavouriteFragment;
import app.favourite.data.FavouritePostDao;
import app.favourite.data.FavouritePostDaoImpl;
import app.profile.ui.ProfileFragment;
import app.ui.home.HomeFragment;

import com.raltarex.buzz.App;
import com.raltarex.buzz.database.PostDatabase;
import com.raltarex.buzz.database.PostDatabase_Impl;
import com.raltarex.buzz.ui.main.HomeActivity;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Set;

import java.util.Collections;

public final class DaggerAppComponent extends BaseDelegate {
    public final ApplicationContextModule module;

    /**
     * Holds a MemoizedSentinel until the database is built, then the PostDatabase. It is volatile
     * so a thread that reads it outside the lock sees the fully built instance.
     */
    public volatile Object lazyDatabase = new MemoizedSentinel();

    public DaggerAppComponent(ApplicationContextModule module) {
        this.module = module;
    }

    /**
     * Leaves App untouched; BaseApplication.onCreate calls it before the platform onCreate.
     */
    @Override
    public void inject(App app) {
    }

    /**
     * Each call returns a new builder, and each build gives a new retained component, so nothing
     * is cached at this level.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ServiceBuilder();
    }

    public final class ServiceBuilder implements ActivityRetainedComponentBuilder {
        private ServiceBuilder() {
        }

        @Override
        public ActivityRetainedComponent build() {
            return new FragmentComponent();
        }
    }

    /**
     * No ViewModel is a Hilt ViewModel (the key set is empty), so the factories only delegate to the
     * default ones and no ViewModel component builder is ever used.
     */
    public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        // Built anew on each call; the activity and fragment components both get their factory
        // from here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(module), Collections.<String>emptySet(), null);
    }

    /**
     * Returns a new FavouriteRepository on every call, but the database and DAO behind it are
     * created once per root component.
     */
    public static FavouriteRepository provideDao(DaggerAppComponent delegate) {
        // Fast path: after the first build, this read sees the database and skips the lock.
        Object database = delegate.lazyDatabase;
        // The database is built once, guarded by the lock of the uninitialized marker
        if (database instanceof MemoizedSentinel) {
            synchronized(database) {
                // Re-read under the lock, because another thread may have built the database
                // between the first check and taking the lock; without this second check two
                // databases could be created.
                Object current = delegate.lazyDatabase;
                if (current instanceof MemoizedSentinel) {
                    ApplicationContextModule contextModule = delegate.module;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // Room uses "PostDb" as the database file name, so changing it points the app
                    // at a different file.
                    RoomDatabase roomDatabase = Room.databaseBuilder(context, PostDatabase.class, "PostDb").build();
                    current = (PostDatabase) roomDatabase;
                    Preconditions.checkNotNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    // Throws IllegalStateException if lazyDatabase no longer holds the sentinel
                    // and differs from the new database, which would mean the build re-entered
                    // this provider.
                    DoubleCheck.reentrantCheck(delegate.lazyDatabase, current);
                    delegate.lazyDatabase = current;
                }
                // Either the freshly built database or the one another thread stored first.
                database = current;
            }
        }

        PostDatabase postDatabase = (PostDatabase) database;

        FavouritePostDao dao;
        // Requires the database to be Room's generated PostDatabase_Impl, whose postDao field
        // caches the DAO; any other PostDatabase subclass throws ClassCastException here.
        PostDatabase_Impl impl = (PostDatabase_Impl) postDatabase;
        if (impl.postDao != null) {
            dao = impl.postDao;
        } else {
            // Same double-check pattern as the database, locking on the database instance so
            // concurrent callers end up with one FavouritePostDaoImpl.
            synchronized (impl) {
                if (impl.postDao == null) {
                    impl.postDao = new FavouritePostDaoImpl(impl);
                }
                dao = impl.postDao;
            }
        }

        Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        // Each injected fragment gets its own repository, but all of them share the same DAO.
        return new FavouriteRepository(dao);
    }

    /**
     * Despite its name, this is the activity-retained component (it extends BaseFragment); it
     * creates activity components through ActivityBuilder.
     */
    public final class FragmentComponent extends BaseFragment {
        /** The retained lifecycle Hilt clears when the activity finishes for good; one per component. */
        private final dagger.hilt.android.ActivityRetainedLifecycle retainedLifecycle =
                dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return retainedLifecycle;
        }

        public final class ActivityComponent extends BaseActivity {
            public ActivityComponent(Activity activity) {
            }

            @Override
            public void injectActivity(HomeActivity activity) {
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // A new builder per call; build() passes whatever fragment(...) last set, or null
                // if it was never called.
                return new FragmentBuilder();
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                return internalFactoryFactory();
            }

            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                private FragmentBuilder() {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    return new FragmentInjectorImpl(fragment);
                }
            }

            /**
             * Each inject method fetches a repository from the root through provideDao and stores
             * it in the fragment's field, so FavouriteFragment, ProfileFragment and HomeFragment
             * each get their own FavouriteRepository.
             */
            public final class FragmentInjectorImpl extends BaseFeature {
                public FragmentInjectorImpl(Fragment fragment) {
                }

                @Override
                public void inject(FavouriteFragment instance) {
                    // inject(FavouriteFragment) and injectDaoToFirst do the same work, so both
                    // entry points fill the same field.
                    injectDaoToFirst(instance);
                }

                @Override
                public void injectDaoToFirst(FavouriteFragment instance) {
                    // DaggerAppComponent.this reaches the root through the chain of inner-class
                    // instances, which is how every fragment shares the root's database.
                    FavouriteRepository repository = DaggerAppComponent.provideDao(DaggerAppComponent.this);
                    instance.repo = repository;
                }

                @Override
                public void injectDaoToSecond(ProfileFragment instance) {
                    FavouriteRepository repository = DaggerAppComponent.provideDao(DaggerAppComponent.this);
                    instance.favouriteRepo = repository;
                }

                @Override
                public void injectFragment(HomeFragment instance) {
                    FavouriteRepository repository = DaggerAppComponent.provideDao(DaggerAppComponent.this);
                    instance.favouriteRepo = repository;
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return internalFactoryFactory();
                }
            }
        }

        private FragmentComponent() {
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a fresh builder whose activity starts as null.
            return new ActivityBuilder();
        }

        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            private ActivityBuilder() {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(activity);
            }
        }
    }
}

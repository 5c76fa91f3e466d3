package app.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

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

import j.s.s0;

import java.util.Set;

import k.f.c.b.v;

/**
 * Component that builds one PostDatabase per instance, on first use, and gives each injected
 * fragment its own FavouriteRepository.
 */
public final class DaggerAppComponent extends BaseDelegate {
    public final l.a.a.b.d.a module;

    /**
     * Holds an l.b.c instance until the first provideDao call replaces it with the PostDatabase.
     * The field is volatile so other threads see the replacement.
     */
    public volatile Object lazyDatabase = new l.b.c();

    private DaggerAppComponent(l.a.a.b.d.a module) {
        this.module = module;
    }

    @Override
    public void inject(App app) {
    }

    @Override
    public l.a.a.b.a.b b() {
        return new ServiceBuilder();
    }

    public final class ServiceBuilder implements l.a.a.b.a.b {
        private ServiceBuilder() {
        }
    }

    public static FavouriteRepository provideDao(DaggerAppComponent delegate) {
        Object database = delegate.lazyDatabase;
        // The database is built once, guarded by the lock of the uninitialized marker
        if (database instanceof l.b.c) {
            synchronized(database) {
                // Read again under the lock, because another thread may have built the database
                // while this one waited.
                Object current = delegate.lazyDatabase;
                if (current instanceof l.b.c) {
                    l.a.a.b.d.a contextModule = delegate.module;
                    Context context = contextModule.a;
                    k.g.a.c0.a.u(context, "Cannot return null from a non-@Nullable @Provides method");
                    j.z.j_2 roomDatabase = MediaSessionCompat.C(context, PostDatabase.class, "PostDb").b();
                    current = (PostDatabase) roomDatabase;
                    k.g.a.c0.a.u(current, "Cannot return null from a non-@Nullable @Provides method");
                    l.b.a.b(delegate.lazyDatabase, current);
                    delegate.lazyDatabase = current;
                }
                // Both paths leave the built database here, so the cast below never meets the
                // l.b.c placeholder.
                database = current;
            }
        }

        PostDatabase postDatabase = (PostDatabase) database;

        FavouritePostDao dao;
        PostDatabase_Impl impl = (PostDatabase_Impl) postDatabase;
        // The DAO is built the same way, locked on the database object, so each database gets
        // exactly one DAO.
        if (impl.postDao != null) {
            dao = impl.postDao;
        } else {
            synchronized (impl) {
                if (impl.postDao == null) {
                    impl.postDao = new FavouritePostDaoImpl(impl);
                }
                dao = impl.postDao;
            }
        }

        k.g.a.c0.a.u(dao, "Cannot return null from a non-@Nullable @Provides method");
        // Each call returns a new FavouriteRepository, but all of them share the single DAO.
        return new FavouriteRepository(dao);
    }

    public final class FragmentComponent extends BaseFragment {
        public final class ActivityComponent extends BaseActivity {
            public ActivityComponent(Activity activity) {
            }

            @Override
            public void inject(HomeActivity activity) {
            }

            @Override
            public l.a.a.b.a.c c() {
                return new FragmentBuilder();
            }

            @Override
            public Set<s0.b> a() {
                return v.z();
            }

            public final class FragmentBuilder implements l.a.a.b.a.c {
                public j.p.d.m_2 fragment;

                private FragmentBuilder() {
                }
            }

            public final class FragmentInjectorImpl extends BaseFeature {
                public FragmentInjectorImpl(j.p.d.m_2 fragment) {
                }

                @Override
                public void injectDaoToFirst(FavouriteFragment instance) {
                    // All three inject methods go through provideDao, so whichever runs first
                    // builds the database.
                    FavouriteRepository repository = DaggerAppComponent.provideDao(DaggerAppComponent.this);
                    instance.repo = repository;
                }

                @Override
                public void injectDaoToSecond(ProfileFragment instance) {
                    FavouriteRepository repository = DaggerAppComponent.provideDao(DaggerAppComponent.this);
                    instance.favouriteRepo = repository;
                }

                @Override
                public void injectDaoToThird(HomeFragment instance) {
                    FavouriteRepository repository = DaggerAppComponent.provideDao(DaggerAppComponent.this);
                    instance.favouriteRepo = repository;
                }

                @Override
                public Set<s0.b> a() {
                    return v.z();
                }
            }
        }

        private FragmentComponent() {
        }

        @Override
        public l.a.a.b.a.a a() {
            return new ActivityBuilder();
        }

        public final class ActivityBuilder implements l.a.a.b.a.a {
            public Activity activity;

            private ActivityBuilder() {
            }
        }
    }
}

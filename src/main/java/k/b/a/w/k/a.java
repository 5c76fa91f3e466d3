/*
 * a(size, factory) builds a thread-safe object pool that creates instances with the factory when
 * the pool is empty. Objects implementing the nested d interface expose a state object through
 * m(). acquire clears that state's released flag and release sets it, so the state's check a() can
 * refuse work on a released instance.
 */
package k.b.a.w.k;

import android.util.Log;

import androidx.core.util.Pools;

public final class a {
    public interface d {
        public k.b.a.w.k.d m();
    }

    public interface e<T> {
        public void a(T instance);
    }

    /**
     * Resetter that leaves instances as they are; this is the one a(...) installs.
     */
    public static final e<Object> a_5 = new e() {
        public void a(Object instance) {
        }
    };

    public a() {
    }

    public static <T extends d> Pools.Pool<T> a(int size, b<T> factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(size);
        e resetter = a_5;
        return new c(pool, factory, resetter);
    }

    public interface b<T> {
        public T a();
    }

    public static final class c<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> c;
        public final b<T> a_5;
        public final e<T> b;

        public c(Pools.Pool<T> pool, b<T> factory, e<T> resetter) {
            this.c = pool;
            this.a_5 = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool returns null, so a new instance comes from the factory, and verbose
            // logging reports each creation.
            Object instance = this.c.acquire();
            if (instance == null) {
                instance = this.a_5.a();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }

            // Mark the instance as in use again
            if(instance instanceof d)
                ((k.b.a.w.k.d.b) ((d) instance).m()).a = false;

            return (T)instance;
        }
        @Override
        public boolean release(T instance) {
            // Mark the instance as released before it goes back to the pool
            if(instance instanceof d)
                ((k.b.a.w.k.d.b) ((d) instance).m()).a = true;

            // The resetter runs before the instance goes back. release returns false and drops the
            // instance when the pool is full.
            this.b.a(instance);
            return this.c.release(instance);
        }
    }
}

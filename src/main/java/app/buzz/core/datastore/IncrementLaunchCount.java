package app.buzz.core.datastore;

import p.l_2;
import p.o.j.a.h;
import p.q.b.p_2;
import p.q.c.i_2;

@p.o.j.a.e(c = "com.raltarex.buzz.util.datastore.PrefStore$incrementAppLaunchCounter$2", f = "PrefStore.kt", l = {}, m = "invokeSuspend"
)
public final class IncrementLaunchCount extends h implements p_2 {
  public j.m.b.h.a store;

  @Override
  public final Object m(Object x) {
    k.g.a.c0.a.K0(x);
    j.m.b.h.a store = this.store;
    // A missing counter is read as 1
    Integer launchCount = (Integer) store.b.get(PrefStore.Keys.launchCountKey);
    // A missing value becomes 1, so the first increment stores 2. A stored 5 becomes 6.
    int count = launchCount != null ? launchCount.intValue() : 1;
    // At Integer.MAX_VALUE the sum wraps to a negative value.
    store.c(PrefStore.Keys.launchCountKey, new Integer(count + 1));
    return l_2.a;
  }

  @Override
  public final p.o.d<l_2> j(Object value, p.o.d<?> completion) {
    i_2.f(completion, "completion");
    // Each call gets a fresh instance bound to the store passed as value.
    IncrementLaunchCount incrementLaunchCount = new IncrementLaunchCount(completion);
    incrementLaunchCount.store = (j.m.b.h.a) value;
    return (p.o.d<l_2>) (p.o.d) incrementLaunchCount;
  }

  @Override
  public final Object w(Object p1, Object p2) {
    // Binds the store, then runs the body at once.
    return ((IncrementLaunchCount) this.j((Object) (j.m.b.h.a) p1, (p.o.d) p2)).m(l_2.a);
  }

  public IncrementLaunchCount(p.o.d completion) {
    super(2, completion);
  }
}

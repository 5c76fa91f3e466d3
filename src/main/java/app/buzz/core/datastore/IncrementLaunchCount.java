/*
 * Suspend lambda that edits a DataStore MutablePreferences to add one to the launch counter, plus
 * a mapper that reads the counter from a snapshot. create binds the preferences given as first
 * argument to a fresh instance. invoke then runs its body at once. invokeSuspend reads the
 * counter, treats a missing value as 1, and writes it back plus one. The body never suspends, so
 * each edit finishes within one invokeSuspend call.
 */
package app.buzz.core.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.raltarex.buzz.util.datastore.PrefStore$incrementAppLaunchCounter$2", f = "PrefStore.kt", l = {}, m = "invokeSuspend"
)
public final class IncrementLaunchCount extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Reads the launch count from a preferences snapshot; a missing counter is read as 1, as below.
   */
  public static final Function1<Preferences, Integer> mapper = preferences -> {
    Integer launchCount = preferences.get(PrefStore.Keys.launchCountKey);
    return launchCount != null ? launchCount.intValue() : 1;
  };

  public MutablePreferences store;

  @Override
  public final Object invokeSuspend(Object x) {
    // Rethrows the exception if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure(x);
    // A missing counter is read as 1
    Integer launchCount = store.get(PrefStore.Keys.launchCountKey);
    int count = launchCount != null ? launchCount.intValue() : 1;
    // Example: with no stored counter the first edit writes 2. A stored 5 becomes 6.
    store.set(PrefStore.Keys.launchCountKey, count + 1);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    Intrinsics.checkParameterIsNotNull(completion, "completion");
    IncrementLaunchCount incrementLaunchCount = new IncrementLaunchCount(completion);
    // store is only set here, so invokeSuspend must run on an instance made by create.
    incrementLaunchCount.store = (MutablePreferences) value;
    return (Continuation<Unit>) (Continuation) incrementLaunchCount;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((IncrementLaunchCount) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  public IncrementLaunchCount(Continuation completion) {
    // Arity 2 matches the Function2 signature of invoke.
    super(2, completion);
  }
}

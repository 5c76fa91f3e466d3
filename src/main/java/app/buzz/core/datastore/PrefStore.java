/*
 * Wraps a Context and declares the DataStore keys, here the single Int key app_launch_count, which
 * IncrementLaunchCount reads and updates. Keys is a singleton whose INSTANCE and key are built
 * once in its static initializer.
 */
package app.buzz.core.datastore;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.jvm.internal.Intrinsics;

public final class PrefStore {
  public final Context context;

  public static final class Keys {
    public static final PrefStore.Keys INSTANCE;
    // Preferences key holding the number of app launches
    public static final Preferences.Key<Integer> launchCountKey;

    static {
      PrefStore.Keys keys = new PrefStore.Keys();
      INSTANCE = keys;
      launchCountKey = PreferencesKeys.intKey("app_launch_count");
    }
  }

  public PrefStore(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }
}

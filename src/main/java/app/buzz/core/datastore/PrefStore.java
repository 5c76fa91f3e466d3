package app.buzz.core.datastore;

import android.content.Context;

import p.q.c.i_2;

public final class PrefStore {
  public final Context context;

  /**
   * Holds the preference keys shared through INSTANCE.
   */
  public static final class Keys {
    public static final PrefStore.Keys INSTANCE;
    // Preferences key holding the number of app launches
    public static final j.m.b.h.d.a<Integer> launchCountKey;

    static {
      PrefStore.Keys keys = new PrefStore.Keys();
      INSTANCE = keys;
      // Stored under "app_launch_count". Renaming it orphans counts that were already saved.
      launchCountKey = k.a.a.a.a.L("app_launch_count", "name", "app_launch_count");
    }
  }

  public PrefStore(Context context) {
    i_2.f(context, "context");
    this.context = context;
  }
}

package app.buzz.core.datastore;

import p.q.c.k_2;
import p.q.c.m_2;
import p.u.f;

import q.a.d0;
import q.a.m0;

public final class DataStoreHolder {
  /**
   * One instance is created at class load and shared for the whole process.
   */
  public static final p.r.a dataStore;
  // Metadata of the delegated dataStore property
  public static final f[] delegatedProperties = new f[]{
      new m_2(
          new k_2(DataStoreHolder.class, "app_release"), "dataStore",
          "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")
  };

  static {
    // Preferences data store named "buzz_data_store"
    j.m.b.a produceMigrations = j.m.b.a.i;
    d0 scope = k.g.a.c0.a.b(m0.b_3.plus(k.g.a.c0.a.c(null, 1)));
    // The file name is fixed. A different name would open a separate, empty store.
    dataStore = new j.m.b.c("buzz_data_store", null, produceMigrations, scope);
  }
}

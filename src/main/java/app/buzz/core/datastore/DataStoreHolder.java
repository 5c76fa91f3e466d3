/*
 * Holds the app's Preferences DataStore, made by the preferencesDataStore property delegate for
 * the file buzz_data_store. The delegate is read with a Context as receiver, and
 * delegatedProperties supplies the KProperty passed on such a read. It lists no migrations and
 * passes a null corruption handler.
 */
package app.buzz.core.datastore;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DataStoreHolder {
  public static final ReadOnlyProperty<Context, DataStore<Preferences>> dataStore;
  // Metadata of the delegated dataStore property
  public static final KProperty[] delegatedProperties = new KProperty[]{
      new PropertyReference1Impl(
          new PackageReference(DataStoreHolder.class, "app_release"), "dataStore",
          "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")
  };

  static {
    // Preferences data store named "buzz_data_store"
    Function1<Context, List<DataMigration<Preferences>>> produceMigrations = context -> CollectionsKt.emptyList();
    // The store's work runs on the IO dispatcher. The SupervisorJob keeps a failing child
    // coroutine from cancelling the whole scope.
    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    dataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("buzz_data_store", null, produceMigrations, scope);
  }
}

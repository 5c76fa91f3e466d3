package app.data.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's preferences store (launch counter), file "buzz_data_store", as DataStoreHolder names it. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "buzz_data_store")

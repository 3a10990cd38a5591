// Stand-in for the Context.createDataStore(name = ...) of DataStore's early releases (androidx.datastore.preferences),
// built on DataStore 1.0.0: one Preferences DataStore per name in this process, kept in
// <files dir>/datastore/<name>.preferences_pb (the file DataStore's preferencesDataStoreFile(name) names).
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

private val dataStores = HashMap<String, DataStore<Preferences>>()

fun Context.createDataStore(name: String): DataStore<Preferences> = synchronized(dataStores) {
    val appContext = applicationContext
    dataStores.getOrPut(name) {
        PreferenceDataStoreFactory.create(produceFile = { File(appContext.filesDir, "datastore/$name.preferences_pb") })
    }
}

/*
 * Writes a fixed entry into a Preferences DataStore that is created once per process and then
 * reused.
 */
package com.alberia.common.utils

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesKey
import androidx.datastore.preferences.createDataStore

class DataStoreUtil {
    private val fileName = "DS"
    suspend fun getData(context: Application){
        // Each call uses the store "DS" and writes ":" under key "dd".
        val store = cachedStore ?: synchronized(DataStoreUtil::class.java) {
            cachedStore ?: context.createDataStore(name = fileName).also { cachedStore = it }
        }
        store.edit {
            val key = preferencesKey<String>("dd")
            it[key] =":"
        }
    }

    companion object {
        @Volatile
        private var cachedStore: DataStore<Preferences>? = null
    }
}

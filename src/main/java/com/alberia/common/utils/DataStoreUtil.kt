package com.alberia.common.utils

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesKey
import androidx.datastore.preferences.createDataStore

class DataStoreUtil {
    private val fileName = "DS"
    suspend fun getData(context: Application){
        // Each call opens the store "DS" and writes ":" under key "dd".
        val store = context.createDataStore(name = fileName)
        store.edit {
            val key = preferencesKey<String>("dd")
            it[key] =":"
        }
    }
}

/*
 * Abstract Room database whose single accessor hands out the DictionaryDao for dictionary storage.
 */
package com.alberia.lib_alberia.mvp.m.database;

import androidx.room.RoomDatabase;

import com.alberia.lib_alberia.mvp.m.database.dictionary.DictionaryDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DictionaryDao getDictionaryDao();
}

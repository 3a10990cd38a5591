/*
 * Keeps one Room database built from a prepackaged asset and runs dictionary inserts and lookups
 * on it, tracking each subscription under a caller tag. initClient must run first, because every
 * query reaches the DAO through db and subscribes nothing while db is null. Each query wraps its
 * ResponseCallback in an observer, files that observer in map under the tag, then subscribes it
 * with customSubscribe, so cancel(tag) or cancelAll can stop it later. destroyClient closes the
 * database and clears db.
 */
package com.alberia.lib_alberia.mvp.m.database

import android.util.ArrayMap

import androidx.room.Room

import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.m.BaseDataClient
import com.alberia.lib_alberia.mvp.m.callback.ResponseCallback
import com.alberia.lib_alberia.mvp.m.database.dictionary.DictionaryItemDBEntity
import com.alberia.lib_alberia.mvp.m.database.dictionary.FindDictionaryListObservable
import com.alberia.lib_alberia.mvp.m.rxjava.BaseDatabaseNormalObserver
import com.alberia.lib_alberia.mvp.m.rxjava.customSubscribe
import com.alberia.lib_alberia.mvp.m.rxjava.observer.BaseCompletableObserver
import com.alberia.lib_alberia.mvp.m.rxjava.observer.BaseObserver

object DatabaseClient : BaseDataClient {
    /**
     * Observers per caller tag; a tag's list grows with every call made under it until cancel
     * empties it.
     */
    private val map: ArrayMap<String, ArrayList<BaseObserver>> = ArrayMap()
    var db: AppDatabase? = null
    override fun initClient() {
        // createFromAsset makes Room copy the bundled dictionary.db when the database file does
        // not yet exist.
        db = Room.databaseBuilder(
            MyApplication.instance,
            AppDatabase::class.java,
            "dictionary.db"
        ).createFromAsset("dictionary.db").build()
    }

    override fun destroyClient() {
        db?.close()
        db = null
    }

    override fun cancel(tag: String) {
        // Cancels from the front and removes each entry, so two observers under tag "a" leave an
        // empty list that stays in the map; an unknown tag does nothing.
        map[tag]?.apply {
            while (size > 0) {
                this[0].cancel()
                removeAt(0)
            }
        }
    }

    override fun cancelAll() {
        // cancel only empties the lists and never removes keys, so the map is not changed while it
        // is being walked.
        map.forEach {
            cancel(it.key)
        }
    }

    private fun putToMap(tag: String, observer: BaseObserver) {
        if (!map.containsKey(tag)) {
            map[tag] = ArrayList()
        }
        map[tag]?.add(observer)
    }

    fun insertItem(tag: String, item: DicItemEntity, responseCallback: ResponseCallback<Any>) {
        val observer = BaseCompletableObserver(responseCallback)
        putToMap(tag, observer)
        // With db null the observer is still filed in map but never subscribed, so the callback
        // hears nothing.
        db?.getDictionaryDao()?.insertItem2(
            DictionaryItemDBEntity().apply { dictId = item.id; dictCode = item.key; dictName = item.value; dictType = item.type }
        )?.customSubscribe(
            observer
        )
    }

    fun insertAll(
        tag: String,
        list: ArrayList<DicItemEntity>,
        responseCallback: ResponseCallback<Any>
    ) {
        val observer = BaseCompletableObserver(responseCallback)
        putToMap(tag, observer)
        db?.getDictionaryDao()?.insertAll(
            *(Array(list.size) {
                DictionaryItemDBEntity().apply { dictId = list[it].id; dictCode = list[it].key; dictName = list[it].value; dictType = list[it].type }
            })
        )?.customSubscribe(
            observer
        )
    }

    /**
     * 根据 字典type 获取数据库中的数据
     * @param types Array<String> 类型集合
     * @param responseCallback ResponseCallback<HashMap<String, ArrayList<DicItemEntity>>> 回调
     */
    fun getDictionaryListByDicTypes(
        tag: String,
        types: Array<String>? = null,
        responseCallback: ResponseCallback<HashMap<String, ArrayList<DicItemEntity>>>
    ) {
        val observer = BaseDatabaseNormalObserver(responseCallback)
        putToMap(tag, observer)
        db?.getDictionaryDao()?.let {
            FindDictionaryListObservable(
                it,
                types
            ).customSubscribe(
                observer
            )
        }
    }
}

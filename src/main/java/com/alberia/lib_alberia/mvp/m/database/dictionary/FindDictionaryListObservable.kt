/*
 * Loads dictionary rows from the DAO on whichever thread subscribes, either all rows or only those
 * of the given types. It turns each row into a DicItemEntity and groups them by type into one map,
 * which is emitted once before completion.
 */
package com.alberia.lib_alberia.mvp.m.database.dictionary

import com.alberia.common.utils.LogUtil
import com.alberia.lib_alberia.entity.DicItemEntity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * @description: 获取字典库内容（未指定类型时获取全部），按字典类型分组
 **/
class FindDictionaryListObservable : Observable<HashMap<String, ArrayList<DicItemEntity>>> {

    private val dao: DictionaryDao

    private val types: Array<out String>?

    /**
     * @param types : 字典值类型
     */
    constructor(dao: DictionaryDao, types: Array<String>?) : super() {
        this.dao = dao
        this.types = types
    }

    override fun subscribeActual(observer: Observer<in HashMap<String, ArrayList<DicItemEntity>>>?) {
        // Disposing this empty disposable does not stop the query, so the work always runs to the
        // end.
        observer?.onSubscribe(Disposables.empty())
        LogUtil.error("FindDictionaryListObservable===" + Thread.currentThread())
        var list: List<DictionaryItemDBEntity>
        // A null array and an empty array both mean no filter, so every row is loaded.
        if (types.isNullOrEmpty()) {
            list = dao.allDictionaryListInCurrentThread
        } else {
            list = dao.getDictionaryByDicTypesInCurrentThread(types!!)
        }

        // Map型数据
        val map = HashMap<String, ArrayList<DicItemEntity>>()
        for (i in list.indices) {
            val dictionaryItemDBEntity = list[i]
            val dicItemEntity =
                DicItemEntity(dictionaryItemDBEntity.dictType.orEmpty(), dictionaryItemDBEntity.dictName.orEmpty(), dictionaryItemDBEntity.dictCode.orEmpty(), dictionaryItemDBEntity.dictId)
            // Example: rows of types A, B, A give A with two items in row order and B with one.
            if (!map.contains(dictionaryItemDBEntity.dictType)) {
                map[dictionaryItemDBEntity.dictType] =
                    ArrayList()
            }
            map[dictionaryItemDBEntity.dictType]?.add(dicItemEntity)
        }
        // One map is emitted, even if empty, and then completion.
        observer?.onNext(map)
        observer?.onComplete()
    }
}

/*
 * Copies a list of DicItemEntity objects into the dictionary table when an Observable built on
 * this source is subscribed. Each item becomes a DictionaryItemDBEntity written by
 * DictionaryDao.insertItem in its own transaction, and after the loop one success
 * BaseDatabaseEntity is emitted before completion.
 */
package com.alberia.lib_alberia.mvp.m.database.dictionary;

import com.alberia.common.utils.LogUtil;
import com.alberia.lib_alberia.entity.DicItemEntity;
import com.alberia.lib_alberia.mvp.m.database.AppDatabase;
import com.alberia.lib_alberia.mvp.m.entity.BaseDatabaseEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class InsertDictionItemObservable<T> implements ObservableOnSubscribe<BaseDatabaseEntity<T>> {

    private AppDatabase db;
    private ArrayList<DicItemEntity> list;

    public InsertDictionItemObservable(AppDatabase db, ArrayList<DicItemEntity> list) {
        this.db = db;
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<BaseDatabaseEntity<T>> emitter) throws Exception {
        LogUtil.INSTANCE.error("DDD=" + Thread.currentThread(),"AppDatabase");
        DictionaryDao dictionaryDao = db.getDictionaryDao();
        // Only id, key, value and type are copied, so rows written here keep dictTypeName null and
        // parentId 0.
        for (int i = 0, size = list.size(); i < size; i++) {
            DicItemEntity dicItemEntity = list.get(i);
            DictionaryItemDBEntity dictionaryItemDBEntity = new DictionaryItemDBEntity();
            dictionaryItemDBEntity.dictId = dicItemEntity.getId();
            dictionaryItemDBEntity.dictCode = dicItemEntity.getKey();
            dictionaryItemDBEntity.dictName = dicItemEntity.getValue();
            dictionaryItemDBEntity.dictType = dicItemEntity.getType();
            // insertItem blocks, so all writes finish on the subscribing thread before onNext; if
            // one throws, Observable.create turns it into onError, no success item is sent, and
            // earlier rows stay committed.
            dictionaryDao.insertItem(dictionaryItemDBEntity);
        }
        emitter.onNext((BaseDatabaseEntity<T>) new BaseDatabaseEntity<String>(true, 200, "", "d"));
        emitter.onComplete();
    }

}

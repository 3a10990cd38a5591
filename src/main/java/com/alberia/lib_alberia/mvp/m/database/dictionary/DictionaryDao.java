/*
 * Declares dictionary table access in two styles: plain calls that write or read on the caller's
 * thread, and RxJava Completable or Maybe results whose work happens only when subscribed, as
 * DictionaryDao_Impl shows.
 */
package com.alberia.lib_alberia.mvp.m.database.dictionary;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public interface DictionaryDao {

    public void insertItem(DictionaryItemDBEntity userItemEntity);

    public Completable insertItem2(DictionaryItemDBEntity userItemEntity);

    public Completable insertAll(DictionaryItemDBEntity... dictionaryItemEntities);

    public Maybe<List<DictionaryItemDBEntity>> getListByDicType(String type);

    public List<DictionaryItemDBEntity> getDictionaryByDicTypesInCurrentThread(String[] types);

    public List<DictionaryItemDBEntity> getAllDictionaryListInCurrentThread();
}

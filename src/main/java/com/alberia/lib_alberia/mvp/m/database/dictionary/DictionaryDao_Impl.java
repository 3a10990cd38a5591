/*
 * Implements DictionaryDao on a RoomDatabase for the dic_table table. One insertion adapter, built
 * in the constructor, binds an entity to an INSERT OR IGNORE statement and is shared by all three
 * inserts. insertItem writes at once, while insertItem2 and insertAll wrap the same transaction in
 * a Completable that waits for subscription. The three reads run a RoomSQLiteQuery through
 * DBUtil.query and map each row by column name into a new DictionaryItemDBEntity. getListByDicType
 * defers this work to a Maybe, while the InCurrentThread reads block the caller.
 */
package com.alberia.lib_alberia.mvp.m.database.dictionary;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DictionaryDao_Impl implements DictionaryDao {
  // Database every transaction, query and insert here runs on; fixed by the constructor.
  private final RoomDatabase __db;

  // One adapter serves all three insert methods, so they share the same SQL and the same
  // field-to-placeholder binding.
  private final EntityInsertionAdapter<DictionaryItemDBEntity> __insertionAdapterOfDictionaryItemDBEntity;

  public DictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the insert SQL with a bind step whose positions 1 to 6 must follow the
    // column order listed in the SQL.
    this.__insertionAdapterOfDictionaryItemDBEntity = new EntityInsertionAdapter<DictionaryItemDBEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a table constraint such as a duplicate key is skipped
        // without error and the stored row is left unchanged.
        return "INSERT OR IGNORE INTO `dic_table` (`id`,`dict_code`,`dict_type_name`,`dict_name`,`dict_type`,`parent_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DictionaryItemDBEntity value) {
        // dictId and parentId are primitive ints and are bound as numbers every time, so an entity
        // whose parentId was never set stores 0.
        stmt.bindLong(1, value.dictId);
        // Each String field is nullable, so it is bound as SQL NULL when null and as text
        // otherwise.
        if (value.dictCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dictCode);
        }
        if (value.dictTypeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dictTypeName);
        }
        if (value.dictName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.dictName);
        }
        if (value.dictType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.dictType);
        }
        stmt.bindLong(6, value.parentId);
      }
    };
  }

  @Override
  public void insertItem(final DictionaryItemDBEntity userItemEntity) {
    // Runs at once on the caller's thread; this check rejects calls made while a suspending
    // transaction is open on the database.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: the row is committed only when insert returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDictionaryItemDBEntity.insert(userItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path; if insert threw, the transaction was never marked successful and is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertItem2(final DictionaryItemDBEntity userItemEntity) {
    // Nothing touches the database until the Completable is subscribed, and then the work runs on
    // the subscribing thread; each new subscription repeats the insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDictionaryItemDBEntity.insert(userItemEntity);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // Completable.fromCallable ignores the returned value, so null just signals completion; a
        // thrown exception reaches the subscriber as onError.
        return null;
      }
    });
  }

  @Override
  public Completable insertAll(final DictionaryItemDBEntity... dictionaryItemEntities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole batch shares one transaction, so an exception on any entity commits none of
          // them; an empty array commits an empty transaction.
          __insertionAdapterOfDictionaryItemDBEntity.insert(dictionaryItemEntities);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Maybe<List<DictionaryItemDBEntity>> getListByDicType(final String type) {
    final String _sql = "SELECT * FROM dic_table WHERE dict_type=?";
    // The query is acquired and bound now on the caller's thread but only executed inside the
    // callable, once per subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and dict_type = NULL never matches in SQL, so no rows come back.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The callable returns a list whenever it does not throw, so zero rows give onSuccess with an
    // empty list rather than an empty Maybe.
    return Maybe.fromCallable(new Callable<List<DictionaryItemDBEntity>>() {
      @Override
      public List<DictionaryItemDBEntity> call() throws Exception {
        // The false and null arguments ask for no in-memory cursor copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query; a missing column throws here instead of
          // reading the wrong field.
          final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_code");
          final int _cursorIndexOfDictTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_type_name");
          final int _cursorIndexOfDictName = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_name");
          final int _cursorIndexOfDictType = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final List<DictionaryItemDBEntity> _result = new ArrayList<DictionaryItemDBEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DictionaryItemDBEntity _item;
            _item = new DictionaryItemDBEntity();
            final int _tmpDictId;
            // Integer columns are read with no null check because the entity fields are primitive
            // ints.
            _tmpDictId = _cursor.getInt(_cursorIndexOfDictId);
            _item.dictId = _tmpDictId;
            final String _tmpDictCode;
            // Text columns are tested with isNull first so SQL NULL maps to a Java null field.
            if (_cursor.isNull(_cursorIndexOfDictCode)) {
              _tmpDictCode = null;
            } else {
              _tmpDictCode = _cursor.getString(_cursorIndexOfDictCode);
            }
            _item.dictCode = _tmpDictCode;
            final String _tmpDictTypeName;
            if (_cursor.isNull(_cursorIndexOfDictTypeName)) {
              _tmpDictTypeName = null;
            } else {
              _tmpDictTypeName = _cursor.getString(_cursorIndexOfDictTypeName);
            }
            _item.dictTypeName = _tmpDictTypeName;
            final String _tmpDictName;
            if (_cursor.isNull(_cursorIndexOfDictName)) {
              _tmpDictName = null;
            } else {
              _tmpDictName = _cursor.getString(_cursorIndexOfDictName);
            }
            _item.dictName = _tmpDictName;
            final String _tmpDictType;
            if (_cursor.isNull(_cursorIndexOfDictType)) {
              _tmpDictType = null;
            } else {
              _tmpDictType = _cursor.getString(_cursorIndexOfDictType);
            }
            _item.dictType = _tmpDictType;
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            _item.parentId = _tmpParentId;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws; the statement is kept because a later
          // subscription runs this callable again with the same bound statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when this callable is finalized by the garbage
        // collector, tying its lifetime to the Maybe.
        _statement.release();
      }
    });
  }

  @Override
  public List<DictionaryItemDBEntity> getDictionaryByDicTypesInCurrentThread(final String[] types) {
    // Builds one placeholder per type: types {"a", "b"} give dict_type IN (?,?) with "a" bound to
    // 1 and "b" to 2; types must be non-null since its length is read directly.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM dic_table WHERE dict_type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The slot count equals the number of IN placeholders, with no further arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Positions are 1-based and advance for null entries too, so each value stays at its own
      // placeholder; a null entry binds NULL and matches nothing.
      _argIndex ++;
    }
    // Unlike getListByDicType, the query runs immediately and blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_code");
      final int _cursorIndexOfDictTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_type_name");
      final int _cursorIndexOfDictName = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_name");
      final int _cursorIndexOfDictType = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_type");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final List<DictionaryItemDBEntity> _result = new ArrayList<DictionaryItemDBEntity>(_cursor.getCount());
      // Same row-to-entity mapping as in getListByDicType; a column change must be made in all
      // three read loops and in the adapter's bind.
      while(_cursor.moveToNext()) {
        final DictionaryItemDBEntity _item_1;
        _item_1 = new DictionaryItemDBEntity();
        final int _tmpDictId;
        _tmpDictId = _cursor.getInt(_cursorIndexOfDictId);
        _item_1.dictId = _tmpDictId;
        final String _tmpDictCode;
        if (_cursor.isNull(_cursorIndexOfDictCode)) {
          _tmpDictCode = null;
        } else {
          _tmpDictCode = _cursor.getString(_cursorIndexOfDictCode);
        }
        _item_1.dictCode = _tmpDictCode;
        final String _tmpDictTypeName;
        if (_cursor.isNull(_cursorIndexOfDictTypeName)) {
          _tmpDictTypeName = null;
        } else {
          _tmpDictTypeName = _cursor.getString(_cursorIndexOfDictTypeName);
        }
        _item_1.dictTypeName = _tmpDictTypeName;
        final String _tmpDictName;
        if (_cursor.isNull(_cursorIndexOfDictName)) {
          _tmpDictName = null;
        } else {
          _tmpDictName = _cursor.getString(_cursorIndexOfDictName);
        }
        _item_1.dictName = _tmpDictName;
        final String _tmpDictType;
        if (_cursor.isNull(_cursorIndexOfDictType)) {
          _tmpDictType = null;
        } else {
          _tmpDictType = _cursor.getString(_cursorIndexOfDictType);
        }
        _item_1.dictType = _tmpDictType;
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item_1.parentId = _tmpParentId;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single synchronous run, returning it to Room's statement pool.
      _statement.release();
    }
  }

  @Override
  public List<DictionaryItemDBEntity> getAllDictionaryListInCurrentThread() {
    // No arguments, so zero bind slots; returns every row, or an empty list when the table is
    // empty.
    final String _sql = "SELECT * FROM dic_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDictId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_code");
      final int _cursorIndexOfDictTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_type_name");
      final int _cursorIndexOfDictName = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_name");
      final int _cursorIndexOfDictType = CursorUtil.getColumnIndexOrThrow(_cursor, "dict_type");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final List<DictionaryItemDBEntity> _result = new ArrayList<DictionaryItemDBEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DictionaryItemDBEntity _item;
        _item = new DictionaryItemDBEntity();
        final int _tmpDictId;
        _tmpDictId = _cursor.getInt(_cursorIndexOfDictId);
        _item.dictId = _tmpDictId;
        final String _tmpDictCode;
        if (_cursor.isNull(_cursorIndexOfDictCode)) {
          _tmpDictCode = null;
        } else {
          _tmpDictCode = _cursor.getString(_cursorIndexOfDictCode);
        }
        _item.dictCode = _tmpDictCode;
        final String _tmpDictTypeName;
        if (_cursor.isNull(_cursorIndexOfDictTypeName)) {
          _tmpDictTypeName = null;
        } else {
          _tmpDictTypeName = _cursor.getString(_cursorIndexOfDictTypeName);
        }
        _item.dictTypeName = _tmpDictTypeName;
        final String _tmpDictName;
        if (_cursor.isNull(_cursorIndexOfDictName)) {
          _tmpDictName = null;
        } else {
          _tmpDictName = _cursor.getString(_cursorIndexOfDictName);
        }
        _item.dictName = _tmpDictName;
        final String _tmpDictType;
        if (_cursor.isNull(_cursorIndexOfDictType)) {
          _tmpDictType = null;
        } else {
          _tmpDictType = _cursor.getString(_cursorIndexOfDictType);
        }
        _item.dictType = _tmpDictType;
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.parentId = _tmpParentId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Type converters this DAO needs: none, because every column maps straight to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

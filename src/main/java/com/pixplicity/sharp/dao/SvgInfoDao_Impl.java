/*
 * Maps `SvgInfo` objects to and from rows of the `SvgInfo` table through Room. The constructor
 * builds four statements: insert-or-replace, delete by `_id`, update by `_id`, and a reusable
 * delete by `path`. Each write method runs one of these inside its own transaction. The two reads
 * bind their arguments into a pooled `RoomSQLiteQuery`, open a cursor and resolve column indexes
 * by name once. They then copy rows into new `SvgInfo` objects and close the cursor and release
 * the query in `finally`. A null id or path is bound as SQL NULL, while `pic` and the two size
 * fields are bound as longs and read back as ints.
 */
package com.pixplicity.sharp.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pixplicity.sharp.entity.SvgInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SvgInfoDao_Impl implements SvgInfoDao {
  /**
   * Database that supplies the transactions and compiled statements for every query and write
   * below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SvgInfo> __insertionAdapterOfSvgInfo;

  private final EntityDeletionOrUpdateAdapter<SvgInfo> __deletionAdapterOfSvgInfo;

  private final EntityDeletionOrUpdateAdapter<SvgInfo> __updateAdapterOfSvgInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  public SvgInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of OR REPLACE, a row that conflicts with an existing one on a unique constraint
    // replaces it instead of failing the insert.
    this.__insertionAdapterOfSvgInfo = new EntityInsertionAdapter<SvgInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SvgInfo` (`_id`,`path`,`pic`,`mRegionListSize`,`mFinishedListSize`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SvgInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        stmt.bindLong(3, value.pic);
        stmt.bindLong(4, value.mRegionListSize);
        stmt.bindLong(5, value.mFinishedListSize);
      }
    };
    // Rows are matched only by `_id`. An entity with a null id binds NULL, and `_id = NULL` is
    // never true in SQL, so such an entity deletes nothing.
    this.__deletionAdapterOfSvgInfo = new EntityDeletionOrUpdateAdapter<SvgInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SvgInfo` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SvgInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Placeholder 6 is the WHERE key and gets the same id as placeholder 1, so `_id` is rewritten
    // to its current value. OR ABORT makes a constraint violation fail the statement.
    this.__updateAdapterOfSvgInfo = new EntityDeletionOrUpdateAdapter<SvgInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SvgInfo` SET `_id` = ?,`path` = ?,`pic` = ?,`mRegionListSize` = ?,`mFinishedListSize` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SvgInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        stmt.bindLong(3, value.pic);
        stmt.bindLong(4, value.mRegionListSize);
        stmt.bindLong(5, value.mFinishedListSize);
        // As with delete, a null id here matches no row, so the update affects nothing.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    // Compiled once and shared. Every `acquire()` must be paired with `release()`, as
    // `deleteByPath` does.
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM SvgInfo WHERE path = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: every column is a plain string or number, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<SvgInfo> getAll() {
    final String _sql = "SELECT * FROM SvgInfo";
    // The second argument is the number of bind arguments, zero here. The query comes from a pool
    // and is released in the `finally` block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // `false` asks for no copy of the cursor, and `null` means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per call rather than once per row. A missing column
      // throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfMRegionListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionListSize");
      final int _cursorIndexOfMFinishedListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mFinishedListSize");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<SvgInfo> _result = new ArrayList<SvgInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SvgInfo _item;
        _item = new SvgInfo();
        final Long _tmp;
        // Checking for NULL first lets a NULL `_id` come back as a null `Long` instead of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        _item.pic = _cursor.getInt(_cursorIndexOfPic);
        _item.mRegionListSize = _cursor.getInt(_cursorIndexOfMRegionListSize);
        _item.mFinishedListSize = _cursor.getInt(_cursorIndexOfMFinishedListSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    // A null path binds NULL. With `path = ?` that matches no row, so nothing is deleted.
    if (path == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, path);
    }
    // Binding happens before the transaction starts. If `executeUpdateDelete` throws,
    // `setTransactionSuccessful` is skipped and `endTransaction` rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for reuse even when the delete failed.
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  @Override
  public void update(final SvgInfo... svgInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element in turn within one transaction, so a failure on any element rolls
      // back all of them. An empty array commits without changes.
      __updateAdapterOfSvgInfo.handleMultiple(svgInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SvgInfo... svgInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts all elements in one transaction: either all rows are written or none are.
      __insertionAdapterOfSvgInfo.insert(svgInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns only the first matching row, or null when there is none. Without ORDER BY, which row
   * comes first is up to SQLite when several share a path.
   */
  @Override
  public SvgInfo query(final String path) {
    final String _sql = "SELECT * FROM SvgInfo WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfMRegionListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionListSize");
      final int _cursorIndexOfMFinishedListSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mFinishedListSize");
      final SvgInfo _result;
      // `moveToFirst` is false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new SvgInfo();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        _result.pic = _cursor.getInt(_cursorIndexOfPic);
        _result.mRegionListSize = _cursor.getInt(_cursorIndexOfMRegionListSize);
        _result.mFinishedListSize = _cursor.getInt(_cursorIndexOfMFinishedListSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

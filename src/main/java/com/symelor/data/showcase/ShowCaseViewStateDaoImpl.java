/*
 * Persists ShowCaseViewState rows matched by viewTag in a Room SQLite table, storing isPopUpShown
 * as 1 or 0 and popUpShownDate as a DateConverter timestamp, with NULL when the converter returns
 * null. Inserts replace a conflicting row, updates match on viewTag, and findByTags reads back the
 * rows for a set of tags. Each write runs in its own transaction off the main thread. findByTags
 * binds its arguments at once but queries only when the returned Single is subscribed.
 */
package com.symelor.data.showcase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.symelor.data.converter.DateConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ShowCaseViewStateDaoImpl extends ShowCaseDao {
  private final RoomDatabase __db;

  /**
   * Shared by every bind method and by findByTags, so a date is written and read with the same
   * timestamp mapping.
   */
  private final DateConverter dateConverter = new DateConverter();

  private final EntityInsertionAdapter<ShowCaseViewState> __insertionAdapterOfShowCaseViewState;

  private final EntityDeletionOrUpdateAdapter<ShowCaseViewState> __updateAdapterOfShowCaseViewState;

  public ShowCaseViewStateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Abort-on-conflict adapter is built but never kept; inserts use the replace adapter below.
    new EntityInsertionAdapter<ShowCaseViewState>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ShowCaseViewState` (`viewTag`,`isPopUpShown`,`popUpShownDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCaseViewState value) {
        if (value.getViewTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTag());
        }
        final int _tmp;
        _tmp = value.isPopUpShown() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        _tmp_1 = dateConverter.toTimestamp(value.getPopUpShownDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfShowCaseViewState = new EntityInsertionAdapter<ShowCaseViewState>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the existing row is deleted and this one inserted, so
        // re-inserting a state overwrites its earlier flag and date.
        return "INSERT OR REPLACE INTO `ShowCaseViewState` (`viewTag`,`isPopUpShown`,`popUpShownDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCaseViewState value) {
        if (value.getViewTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTag());
        }
        final int _tmp;
        // Stored as 1 for true and 0 for false; findByTags reads any nonzero value back as true.
        _tmp = value.isPopUpShown() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        // A null timestamp is bound with bindNull instead of being unboxed into bindLong, which
        // would throw NullPointerException.
        _tmp_1 = dateConverter.toTimestamp(value.getPopUpShownDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfShowCaseViewState = new EntityDeletionOrUpdateAdapter<ShowCaseViewState>(__db) {
      @Override
      public String createQuery() {
        // viewTag is bound both as the new value in parameter 1 and as the match in parameter 4,
        // so the key never changes; a null viewTag binds NULL, and because = NULL is never true in
        // SQL it updates nothing.
        return "UPDATE OR ABORT `ShowCaseViewState` SET `viewTag` = ?,`isPopUpShown` = ?,`popUpShownDate` = ? WHERE `viewTag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowCaseViewState value) {
        if (value.getViewTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getViewTag());
        }
        final int _tmp;
        _tmp = value.isPopUpShown() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final Long _tmp_1;
        _tmp_1 = dateConverter.toTimestamp(value.getPopUpShownDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getViewTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getViewTag());
        }
      }
    };
  }

  @Override
  public List<Long> insertAll(List<? extends ShowCaseViewState> states) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // One insert per element inside a single transaction; the returned ids follow the input
      // order, and an exception rolls back the earlier inserts too.
      List<Long> _result = __insertionAdapterOfShowCaseViewState.insertAndReturnIdsList(states);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<? extends ShowCaseViewState> states) {
    int _total = 0;
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed for each element, so a state whose viewTag has no
      // row adds 0; for example, three states of which two match give 2.
      _total +=__updateAdapterOfShowCaseViewState.handleMultiple(states);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ShowCaseViewState>> findByTags(List<String> tags) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM ShowCaseViewState WHERE viewTag IN (");
    final int _inputSize = tags.size();
    // Adds one comma-separated ? per tag: three tags give IN (?,?,?) and an _argCount of 3, while
    // an empty list gives IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Tags are bound now, at indices 1 through the list size, so changing the list after
    // findByTags returns does not affect the query.
    for (String _item : tags) {
      if (_item == null) {
        // A null tag binds NULL, which IN never matches, so it yields no row.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<ShowCaseViewState>>() {
      @Override
      public List<ShowCaseViewState> call() throws Exception {
        // Runs each time the Single is subscribed and reuses the statement bound above; rows come
        // back in SQLite's order, not in tag order, and a tag with no row is simply absent.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfViewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTag");
          final int _cursorIndexOfIsPopUpShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopUpShown");
          final int _cursorIndexOfPopUpShownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "popUpShownDate");
          final List<ShowCaseViewState> _result = new ArrayList<ShowCaseViewState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShowCaseViewState _item_1;
            final String _tmpViewTag;
            _tmpViewTag = _cursor.getString(_cursorIndexOfViewTag);
            final boolean _tmpIsPopUpShown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPopUpShown);
            _tmpIsPopUpShown = _tmp != 0;
            final Date _tmpPopUpShownDate;
            final Long _tmp_1;
            // NULL is checked first because getLong would return 0 for a NULL column, and toDate
            // would then receive 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfPopUpShownDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPopUpShownDate);
            }
            _tmpPopUpShownDate = dateConverter.toDate(_tmp_1);
            _item_1 = new ShowCaseViewState(_tmpViewTag,_tmpIsPopUpShown,_tmpPopUpShownDate);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool only once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public void update(ShowCaseViewState it) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so an update whose viewTag has no row completes
      // without any sign.
      __updateAdapterOfShowCaseViewState.handle(it);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(ShowCaseViewState it) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the insert, not the viewTag.
      long _result = __insertionAdapterOfShowCaseViewState.insertAndReturnId(it);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

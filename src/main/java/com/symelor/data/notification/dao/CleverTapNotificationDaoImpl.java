/*
 * Stores and reads FireBaseCleverTapNotification rows in a Room SQLite table with the columns id,
 * key and valuePair. ListConverter turns both list fields into single strings on the way in and
 * splits them back on the way out, and a null joined string becomes SQL NULL. Each write method
 * runs on the caller's thread inside its own database transaction, so a failure part-way rolls all
 * of that call's changes back. get instead returns a Single that runs its query each time it is
 * subscribed.
 */
package com.symelor.data.notification.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.symelor.data.converter.ListConverter;
import com.symelor.data.notification.model.FireBaseCleverTapNotification;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CleverTapNotificationDaoImpl implements NotificationDao {
  /**
   * Database that every adapter and query runs against, and the source of the transaction calls in
   * each write method.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by all three bind methods and by get, so writes and reads use
   * the same list-to-string format.
   */
  private final ListConverter stringListConverter = new ListConverter();

  private final EntityInsertionAdapter<FireBaseCleverTapNotification> __insertionAdapterOfFirebaseNotification;

  private final EntityDeletionOrUpdateAdapter<FireBaseCleverTapNotification> __deletionAdapterOfFirebaseNotification;

  private final EntityDeletionOrUpdateAdapter<FireBaseCleverTapNotification> __updateAdapterOfFirebaseNotification;

  public CleverTapNotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Abort-on-conflict adapter is built but never kept; inserts use the replace adapter below.
    new EntityInsertionAdapter<FireBaseCleverTapNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FireBaseCleverTapNotification` (`id`,`key`,`valuePair`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FireBaseCleverTapNotification value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = stringListConverter.joinCommaSeparated(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = stringListConverter.joinCommaSeparated(value.getValuePair());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfFirebaseNotification = new EntityInsertionAdapter<FireBaseCleverTapNotification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built without an id lets SQLite
        // choose one when id is an integer primary key; a row that conflicts with an existing one
        // is deleted and replaced.
        return "INSERT OR REPLACE INTO `FireBaseCleverTapNotification` (`id`,`key`,`valuePair`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FireBaseCleverTapNotification value) {
        // Parameter 1 is the raw id; the nullif in the query, not this bind, decides whether it
        // becomes NULL.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // A null joined string is bound with bindNull because bindString rejects null.
        _tmp = stringListConverter.joinCommaSeparated(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = stringListConverter.joinCommaSeparated(value.getValuePair());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfFirebaseNotification = new EntityDeletionOrUpdateAdapter<FireBaseCleverTapNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FireBaseCleverTapNotification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FireBaseCleverTapNotification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFirebaseNotification = new EntityDeletionOrUpdateAdapter<FireBaseCleverTapNotification>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice from getId, as the new value in parameter 1 and as the match in
        // parameter 4, so the id never changes and a row with no matching id is left untouched.
        return "UPDATE OR ABORT `FireBaseCleverTapNotification` SET `id` = ?,`key` = ?,`valuePair` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FireBaseCleverTapNotification value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = stringListConverter.joinCommaSeparated(value.getKey());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = stringListConverter.joinCommaSeparated(value.getValuePair());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public List<Long> insertAll(List<? extends FireBaseCleverTapNotification> states) {
    // Throws when called on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns one row id per input element, in list order; if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfFirebaseNotification.insertAndReturnIdsList(states);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<? extends FireBaseCleverTapNotification> states) {
    int _total = 0;
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFirebaseNotification.handleMultiple(states);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FireBaseCleverTapNotification notification) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so callers cannot tell whether a row with
      // that id existed.
      __updateAdapterOfFirebaseNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<FireBaseCleverTapNotification>> get() {
    final String _sql = "SELECT * FROM FireBaseCleverTapNotification";
    // Acquired once when get is called and returned to Room's statement pool only in finalize,
    // after the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FireBaseCleverTapNotification>>() {
      @Override
      public List<FireBaseCleverTapNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValuePair = CursorUtil.getColumnIndexOrThrow(_cursor, "valuePair");
          // Sized to the row count; an empty table gives an empty list, not an error.
          final List<FireBaseCleverTapNotification> _result = new ArrayList<FireBaseCleverTapNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FireBaseCleverTapNotification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final List<String> _tmpKey;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfKey);
            // A NULL column comes back from getString as null and is passed to splitCommaSeparated
            // as is.
            _tmpKey = stringListConverter.splitCommaSeparated(_tmp);
            final List<String> _tmpValuePair;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfValuePair);
            _tmpValuePair = stringListConverter.splitCommaSeparated(_tmp_1);
            _item = new FireBaseCleverTapNotification(_tmpId,_tmpKey,_tmpValuePair);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a converter or column error still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(FireBaseCleverTapNotification it) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row, which is the replacing row when the id
      // clashed.
      long _result = __insertionAdapterOfFirebaseNotification.insertAndReturnId(it);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Stores ShortAddress rows in SQLite through Room and reads them back. Writes run synchronously,
 * and most reads are wrapped in RxJava types that run their query when subscribed. The constructor
 * builds the insert, update and delete statements once. Each write method asserts it is not in a
 * suspending transaction, begins a transaction, marks it successful only after the statement has
 * run and ends it in finally, so an exception rolls the write back. The binders write columns in
 * one order (id, googleAddress, label, status, latitude, longitude), and the entity readers map
 * each row back by column name.
 */
package com.symelor.data.address.cache;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symelor.core.utils.LatLng;
import com.symelor.data.address.model.ShortAddress;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ShortAddressDaoImpl extends AddressDao {
  /**
   * Database that owns the connection and every transaction the methods below begin and end.
   */
  private final RoomDatabase db;

  /**
   * Insert adapter used by insert and insertAll; with OR REPLACE, a row whose id already exists is
   * deleted and written again instead of failing.
   */
  private final EntityInsertionAdapter<ShortAddress> __insertionAdapterOfShortAddress_1;

  /**
   * Update adapter used by update and updateAll; it binds seven values, the six columns and then
   * the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ShortAddress> __updateAdapterOfShortAddress;

  /**
   * Compiled once and reused by deleteById; each use must sit between acquire and release so the
   * shared statement is handed back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Compiled once and reused by clearAll, with the same acquire and release pairing as deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShortAddressDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // The abort-on-conflict adapter is built but never kept; inserts go through the replace adapter.
    new EntityInsertionAdapter<ShortAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ShortAddress` (`id`,`googleAddress`,`label`,`status`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortAddress value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGoogleAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoogleAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        com.symelor.core.utils.LatLng _tmpLatLng = value.getLatLng();
        if(_tmpLatLng != null) {
          stmt.bindDouble(5, _tmpLatLng.getLatitude());
          stmt.bindDouble(6, _tmpLatLng.getLongitude());
        }
        else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__insertionAdapterOfShortAddress_1 = new EntityInsertionAdapter<ShortAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShortAddress` (`id`,`googleAddress`,`label`,`status`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortAddress value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGoogleAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoogleAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // A null LatLng writes NULL to both coordinate columns, the case the readers turn back
        // into a null LatLng.
        com.symelor.core.utils.LatLng _tmpLatLng = value.getLatLng();
        if(_tmpLatLng != null) {
          stmt.bindDouble(5, _tmpLatLng.getLatitude());
          stmt.bindDouble(6, _tmpLatLng.getLongitude());
        }
        else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__updateAdapterOfShortAddress = new EntityDeletionOrUpdateAdapter<ShortAddress>(__db) {
      @Override
      public String createQuery() {
        // The id is set to its own bound value, so the key stays the same. A ShortAddress whose id
        // matches no row updates nothing and adds 0 to the count, and OR ABORT makes a constraint
        // failure throw instead of skipping the row.
        return "UPDATE OR ABORT `ShortAddress` SET `id` = ?,`googleAddress` = ?,`label` = ?,`status` = ?,`location_latitude` = ?,`location_longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortAddress value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGoogleAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoogleAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        com.symelor.core.utils.LatLng _tmpLatLng = value.getLatLng();
        if(_tmpLatLng != null) {
          stmt.bindDouble(5, _tmpLatLng.getLatitude());
          stmt.bindDouble(6, _tmpLatLng.getLongitude());
        }
        else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // Index 7 is the WHERE id, bound from the same getter as index 1, so each entity is
        // matched by its own id. A null id matches no row, since id = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShortAddress WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShortAddress";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<? extends ShortAddress> shortAddressList) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns one SQLite row id per entity, in list order, and an empty list for empty input.
      // Since every insert shares this transaction, an exception on any item also undoes the
      // inserts before it.
      List<Long> _result = __insertionAdapterOfShortAddress_1.insertAndReturnIdsList(shortAddressList);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Updates each listed entity by its id in one transaction and returns the total number of rows
   * updated.
   */
  @Override
  public int updateAll(List<? extends ShortAddress> shortAddressList) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE for each entity and adds up the rows each one changed: two
      // entities of which only one id is in the table give 1.
      int _tmpResult = __updateAdapterOfShortAddress.handleMultiple(shortAddressList);
      this.db.setTransactionSuccessful();
      // Adding 0 leaves the update count unchanged.
      return (0 + _tmpResult);
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Counts the rows with this id, with the query the DAO declares: 0 or 1, since id is the
   * primary key.
   */
  @Override
  public int countById(String id) {
    // The table name is written in lower case, which SQLite matches to ShortAddress because table
    // names ignore case. A null id binds NULL, and since id = NULL is never true, the count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(id) from shortaddress where id=?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    this.db.assertNotSuspendingTransaction();
    // Runs on the calling thread, unlike the Rx reads below, and releases the query in finally
    // once the count has been read.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteById(String id) {
    this.db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins; release in finally hands it back even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so deleteById(null) deletes nothing and returns
    // 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    this.db.beginTransaction();
    try {
      // Returns the number of rows removed, which may be 0.
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // Deletes every ShortAddress row; rows in fullAddress, which getById also reads, stay as
      // they are.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<ShortAddress> getById(String id) {
    // Unlike the other lookups, this searches both tables, renames fullAddress.uid to id and
    // ignores status, so an inactive address is still found. UNION drops rows that are equal in
    // all six columns. If both tables hold the same id with different data, two rows match and
    // only the first is used; with no ORDER BY, SQLite decides which comes first.
    final String _sql = "SELECT * FROM ( SELECT uid id, googleAddress,label,location_longitude,location_latitude,status FROM fullAddress UNION SELECT id id, googleAddress,label,location_longitude,location_latitude,status FROM shortAddress) WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs on each subscription, not here; the bound statement is kept until finalize
    // releases it, so every resubscription looks up the same id.
    return RxRoom.createSingle(new Callable<ShortAddress>() {
      @Override
      public ShortAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so the subquery may list longitude before latitude without
          // mixing them up.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final ShortAddress _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final com.symelor.core.utils.LatLng _tmpLatLng;
            // LatLng is null only when both coordinates are NULL; if just one is NULL it reads as
            // 0.0 and a LatLng is still built.
            if (_cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatLng = null;
            } else {
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpLatLng = new com.symelor.core.utils.LatLng(_tmpLatitude, _tmpLongitude);
            }
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _result = new ShortAddress(_tmpId,_tmpGoogleAddress,_tmpLabel,_tmpStatus,_tmpLatLng);
          } else {
            _result = null;
          }
          // With no matching row, including a null id, the Single fails with
          // EmptyResultSetException rather than emitting null: getById("x") with no row "x" in
          // either table ends in onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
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
  public Single<List<ShortAddress>> getAllAddresses() {
    // Reads only the ShortAddress table, with rows of every status; an empty table yields an empty
    // list, not an error as in getById.
    final String _sql = "SELECT * FROM ShortAddress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ShortAddress>>() {
      @Override
      public List<ShortAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatLngLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLatLngLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final List<ShortAddress> _result = new ArrayList<ShortAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShortAddress _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final com.symelor.core.utils.LatLng _tmpLatLng;
            if (_cursor.isNull(_cursorIndexOfLatLngLatitude) && _cursor.isNull(_cursorIndexOfLatLngLongitude)) {
              _tmpLatLng = null;
            } else {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatLngLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLatLngLongitude);
              _tmpLatLng = new com.symelor.core.utils.LatLng(_tmpLatitude, _tmpLongitude);
            }
            _item = new ShortAddress(_tmpId,_tmpGoogleAddress,_tmpLabel,_tmpStatus,_tmpLatLng);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public Single<ShortAddress> getByLabel(String label) {
    // LIMIT 1 keeps one row when several addresses share a label; with no ORDER BY, SQLite decides
    // which. A missing label, or a null one, since label = NULL is never true, ends in
    // EmptyResultSetException.
    final String _sql = "SELECT * FROM ShortAddress WHERE label = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    return RxRoom.createSingle(new Callable<ShortAddress>() {
      @Override
      public ShortAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatLngLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLatLngLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final ShortAddress _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final com.symelor.core.utils.LatLng _tmpLatLng;
            if (_cursor.isNull(_cursorIndexOfLatLngLatitude) && _cursor.isNull(_cursorIndexOfLatLngLongitude)) {
              _tmpLatLng = null;
            } else {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatLngLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLatLngLongitude);
              _tmpLatLng = new com.symelor.core.utils.LatLng(_tmpLatitude, _tmpLongitude);
            }
            _result = new ShortAddress(_tmpId,_tmpGoogleAddress,_tmpLabel,_tmpStatus,_tmpLatLng);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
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
  public Maybe<ShortAddress> observeById(String id) {
    final String _sql = "SELECT * FROM ShortAddress WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Maybe.fromCallable treats a null return as empty, so a missing id completes without a value
    // instead of failing as getById does. The query reads only the ShortAddress table and runs
    // once per subscription; it does not watch the table for later changes.
    return Maybe.fromCallable(new Callable<ShortAddress>() {
      @Override
      public ShortAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatLngLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLatLngLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final ShortAddress _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final com.symelor.core.utils.LatLng _tmpLatLng;
            if (_cursor.isNull(_cursorIndexOfLatLngLatitude) && _cursor.isNull(_cursorIndexOfLatLngLongitude)) {
              _tmpLatLng = null;
            } else {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatLngLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLatLngLongitude);
              _tmpLatLng = new com.symelor.core.utils.LatLng(_tmpLatitude, _tmpLongitude);
            }
            _result = new ShortAddress(_tmpId,_tmpGoogleAddress,_tmpLabel,_tmpStatus,_tmpLatLng);
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
  public long insert(ShortAddress shortAddress) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns the row id that SQLite assigns. With OR REPLACE an existing id is replaced by a
      // whole new row, not merged, so any field left null in shortAddress becomes NULL in the
      // table.
      long _result = __insertionAdapterOfShortAddress_1.insertAndReturnId(shortAddress);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(ShortAddress shortAddress) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The count of updated rows from handle is dropped, so updating an address whose id is not
      // in the table changes nothing and reports nothing.
      __updateAdapterOfShortAddress.handle(shortAddress);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}

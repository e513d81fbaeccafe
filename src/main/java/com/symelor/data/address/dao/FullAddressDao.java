/*
 * Maps FullAddress objects to and from the FullAddress table of a Room database and implements the
 * AddressDao operations. Writes go through statement adapters built once in the constructor. These
 * adapters bind the ten text fields and then the two coordinates of the location in a fixed column
 * order, and each write method wraps its adapter call in a transaction that commits only if the
 * call returns normally. Reads bind a parameterised SELECT and run it inside a Callable that
 * RxJava invokes on subscription, turning each cursor row back into a FullAddress with the same
 * column-to-field mapping. The full list is offered as a one-shot Single and as a Flowable that
 * re-runs when the table changes, and the uid lookup is offered as a Single that fails on no row
 * and as a Maybe that completes empty.
 */
package com.symelor.data.address.dao;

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
import com.symelor.data.repository.model.FullAddress;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * AddressDao backed by one RoomDatabase; apart from the final adapters and the database handle it
 * keeps no state between calls, so one instance can serve every caller.
 */
public final class FullAddressDao extends AddressDao {
  /**
   * Every query and statement in this class runs against this database, which also supplies the
   * transaction calls and the thread check that each write makes first.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert and insertAll; its statement resolves a uniqueness conflict by replacing
   * the stored row instead of failing.
   */
  private final EntityInsertionAdapter<FullAddress> __replaceInsertAdapterOfFullAddress;

  /**
   * Rewrites all columns of the row whose uid equals the item's uid; update and updateAll share
   * it, and its handle calls return the number of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<FullAddress> __updateAdapterOfFullAddress;

  /**
   * Empties the whole table; as a SharedSQLiteStatement it lets deleteAll reuse one compiled
   * statement across calls instead of preparing the SQL each time.
   */
  private final SharedSQLiteStatement __clearAllStatement;

  /**
   * Builds every write statement up front from the given database, so the methods below only
   * acquire, bind and run them.
   */
  public FullAddressDao(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<FullAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FullAddress` (`uid`,`flatNumber`,`buildingName`,`streetName`,`localityName`,`landmark`,`status`,`googleAddress`,`label`,`pinCode`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FullAddress value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getFlatNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlatNumber());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuildingName());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreetName());
        }
        if (value.getLocalityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalityName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLandmark());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getGoogleAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGoogleAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPinCode());
        }
        final LatLng _tmpSimpleLatLng = value.getLocation();
        if (_tmpSimpleLatLng != null) {
          stmt.bindDouble(11, _tmpSimpleLatLng.getLatitude());
          stmt.bindDouble(12, _tmpSimpleLatLng.getLongitude());
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // Under OR REPLACE, SQLite deletes a row that clashes on a uniqueness constraint and then
    // inserts this one, so saving an address under a stored key overwrites it rather than
    // throwing.
    this.__replaceInsertAdapterOfFullAddress = new EntityInsertionAdapter<FullAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FullAddress` (`uid`,`flatNumber`,`buildingName`,`streetName`,`localityName`,`landmark`,`status`,`googleAddress`,`label`,`pinCode`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions follow the column list in createQuery: the ten strings go to slots 1 to 10,
      // latitude to 11 and longitude to 12, and a null field binds SQL NULL, not an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, FullAddress value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getFlatNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlatNumber());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuildingName());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreetName());
        }
        if (value.getLocalityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalityName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLandmark());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getGoogleAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGoogleAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPinCode());
        }
        // The LatLng is split into two REAL columns. A null location binds NULL to both, which is
        // the only case the readers below turn back into a null location.
        final LatLng _tmpSimpleLatLng = value.getLocation();
        if (_tmpSimpleLatLng != null) {
          stmt.bindDouble(11, _tmpSimpleLatLng.getLatitude());
          stmt.bindDouble(12, _tmpSimpleLatLng.getLongitude());
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation abort the statement and throw, so the
    // surrounding transaction in update or updateAll rolls back.
    this.__updateAdapterOfFullAddress = new EntityDeletionOrUpdateAdapter<FullAddress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FullAddress` SET `uid` = ?,`flatNumber` = ?,`buildingName` = ?,`streetName` = ?,`localityName` = ?,`landmark` = ?,`status` = ?,`googleAddress` = ?,`label` = ?,`pinCode` = ?,`location_latitude` = ?,`location_longitude` = ? WHERE `uid` = ?";
      }

      // Binds the twelve SET values in the same order as the insert adapters, then binds the uid a
      // second time at slot 13 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, FullAddress value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getFlatNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFlatNumber());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuildingName());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreetName());
        }
        if (value.getLocalityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalityName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLandmark());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getGoogleAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGoogleAddress());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabel());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPinCode());
        }
        final LatLng _tmpSimpleLatLng = value.getLocation();
        if (_tmpSimpleLatLng != null) {
          stmt.bindDouble(11, _tmpSimpleLatLng.getLatitude());
          stmt.bindDouble(12, _tmpSimpleLatLng.getLongitude());
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The WHERE clause uses the item's own uid, so this rewrites a stored row but cannot move
        // it to a new key. A null uid binds NULL, and uid = NULL never matches in SQL, so nothing
        // is updated.
        if (value.getUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUid());
        }
      }
    };
    // Takes no arguments, so deleteAll can run the acquired statement without binding anything
    // first.
    this.__clearAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FullAddress";
        return _query;
      }
    };
    final SharedSQLiteStatement _tmp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FullAddress WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<? extends FullAddress> addresses) {
    // Room's check that the caller is not inside a suspending coroutine transaction, which this
    // blocking call could not join; every write method makes this check before starting its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch, not just the failing row.
    __db.beginTransaction();
    try {
      // Yields one row id per input, in list order; an empty list inserts nothing and yields an
      // empty list.
      final List<Long> _result = __replaceInsertAdapterOfFullAddress.insertAndReturnIdsList(addresses);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths: it commits after a successful batch and rolls back after an exception,
      // which then propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<? extends FullAddress> addresses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the rows changed per item, so an item whose uid is not stored adds 0.
      // For example, three items with one unknown uid return 2.
      _total +=__updateAdapterOfFullAddress.handleMultiple(addresses);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __clearAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; through Room's invalidation tracking, a subscriber of
      // observeAddresses then receives an empty list once the commit completes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __clearAllStatement.release(_stmt);
    }
  }

  /**
   * Looks up one address by uid. The SQL and its argument are bound here, when the method is
   * called, but the query itself runs each time the returned Single is subscribed.
   */
  @Override
  public Single<FullAddress> getAddressById(final String uid) {
    final String _sql = "SELECT * FROM FullAddress WHERE uid = ?";
    // Takes a pooled query with room for one argument. It is not released after each run; it lives
    // until the Callable below is finalized, so every subscription reuses the same bound uid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds SQL NULL, and uid = NULL is never true, so the lookup finds no row and the
    // Single fails with EmptyResultSetException.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // RxRoom.createSingle invokes the Callable for each subscriber and delivers whatever it
    // throws, including the empty-result exception, through onError.
    return RxRoom.createSingle(new Callable<FullAddress>() {
      @Override
      public FullAddress call() throws Exception {
        // Runs the query without a cancellation signal; the finally closes the cursor whether
        // mapping the row succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so the mapping does not depend on
          // the order that SELECT * returns. A missing column throws IllegalArgumentException
          // before any row is read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNumber");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfLocalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "localityName");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final FullAddress _result;
          // Only the first matching row is mapped; any further rows sharing the uid are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpFlatNumber;
            _tmpFlatNumber = _cursor.getString(_cursorIndexOfFlatNumber);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            final String _tmpLocalityName;
            _tmpLocalityName = _cursor.getString(_cursorIndexOfLocalityName);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpPinCode;
            _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            final LatLng _tmpLocation;
            // A location is built unless both coordinate columns are NULL. A row with just one of
            // the two set still produces a LatLng.
            if (! (_cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              _tmpLocation = new LatLng(_tmpLatitude,_tmpLongitude);
            }  else  {
              _tmpLocation = null;
            }
            // The constructor takes location before pinCode, the reverse of their column order, so
            // a change to either order must keep the two in step.
            _result = new FullAddress(_tmpUid,_tmpFlatNumber,_tmpBuildingName,_tmpStreetName,_tmpLocalityName,_tmpLandmark,_tmpStatus,_tmpGoogleAddress,_tmpLabel,_tmpLocation,_tmpPinCode);
          } else {
            _result = null;
          }
          // A Single cannot complete without a value, so no row becomes an error here. For a uid
          // with no stored row, the message ends with the query text, which shows the ?
          // placeholder rather than the bound uid.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the Callable, and so the Single that holds it, is
        // garbage collected, because repeated subscriptions may still run it.
        _statement.release();
      }
    });
  }

  /**
   * Same lookup and mapping as getAddressById, but a missing row completes the Maybe empty instead
   * of failing. Like getAddressById, it reads once per subscription and does not register for
   * table changes.
   */
  @Override
  public Maybe<FullAddress> observeAddressById(final String uid) {
    final String _sql = "SELECT * FROM FullAddress WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Maybe.fromCallable treats a null return as completion without a value, which is how the
    // no-row case from the else branch below reaches subscribers.
    return Maybe.fromCallable(new Callable<FullAddress>() {
      @Override
      public FullAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNumber");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfLocalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "localityName");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final FullAddress _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpFlatNumber;
            _tmpFlatNumber = _cursor.getString(_cursorIndexOfFlatNumber);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            final String _tmpLocalityName;
            _tmpLocalityName = _cursor.getString(_cursorIndexOfLocalityName);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpPinCode;
            _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            final LatLng _tmpLocation;
            if (! (_cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              _tmpLocation = new LatLng(_tmpLatitude,_tmpLongitude);
            }  else  {
              _tmpLocation = null;
            }
            _result = new FullAddress(_tmpUid,_tmpFlatNumber,_tmpBuildingName,_tmpStreetName,_tmpLocalityName,_tmpLandmark,_tmpStatus,_tmpGoogleAddress,_tmpLabel,_tmpLocation,_tmpPinCode);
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

  /**
   * Reads the whole table once per subscription. The query has no ORDER BY, so callers must not
   * rely on the order of the list.
   */
  @Override
  public Single<List<FullAddress>> getAddresses() {
    final String _sql = "SELECT * FROM FullAddress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FullAddress>>() {
      @Override
      public List<FullAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNumber");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfLocalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "localityName");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          // The list is sized from the row count up front. An empty table yields an empty list,
          // never an error, unlike the single-row lookup.
          final List<FullAddress> _result = new ArrayList<FullAddress>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last one, ending the loop.
          while(_cursor.moveToNext()) {
            final FullAddress _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpFlatNumber;
            _tmpFlatNumber = _cursor.getString(_cursorIndexOfFlatNumber);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            final String _tmpLocalityName;
            _tmpLocalityName = _cursor.getString(_cursorIndexOfLocalityName);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpPinCode;
            _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            final LatLng _tmpLocation;
            if (! (_cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              _tmpLocation = new LatLng(_tmpLatitude,_tmpLongitude);
            }  else  {
              _tmpLocation = null;
            }
            _item = new FullAddress(_tmpUid,_tmpFlatNumber,_tmpBuildingName,_tmpStreetName,_tmpLocalityName,_tmpLandmark,_tmpStatus,_tmpGoogleAddress,_tmpLabel,_tmpLocation,_tmpPinCode);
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

  /**
   * Emits the full list on subscription and again after each committed write that touches
   * FullAddress, including the inserts, updates and deleteAll in this class.
   */
  @Override
  public Flowable<List<FullAddress>> observeAddresses() {
    final String _sql = "SELECT * FROM FullAddress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room's invalidation tracker which changes trigger a re-query, and
    // false runs each re-query outside a transaction. Each emission comes from a fresh cursor, so
    // earlier lists are not updated in place.
    return RxRoom.createFlowable(__db, false, new String[]{"FullAddress"}, new Callable<List<FullAddress>>() {
      @Override
      public List<FullAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFlatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flatNumber");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfLocalityName = CursorUtil.getColumnIndexOrThrow(_cursor, "localityName");
          final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final List<FullAddress> _result = new ArrayList<FullAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FullAddress _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpFlatNumber;
            _tmpFlatNumber = _cursor.getString(_cursorIndexOfFlatNumber);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpStreetName;
            _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
            final String _tmpLocalityName;
            _tmpLocalityName = _cursor.getString(_cursorIndexOfLocalityName);
            final String _tmpLandmark;
            _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpPinCode;
            _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            final LatLng _tmpLocation;
            if (! (_cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude))) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              _tmpLocation = new LatLng(_tmpLatitude,_tmpLongitude);
            }  else  {
              _tmpLocation = null;
            }
            _item = new FullAddress(_tmpUid,_tmpFlatNumber,_tmpBuildingName,_tmpStreetName,_tmpLocalityName,_tmpLandmark,_tmpStatus,_tmpGoogleAddress,_tmpLabel,_tmpLocation,_tmpPinCode);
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
  public void update(FullAddress item) {
    // Like every write here, this is a blocking call: it runs on the caller's thread after the
    // suspending-transaction check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so updating an address whose uid is not stored
      // changes nothing and raises no error.
      __updateAdapterOfFullAddress.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(FullAddress item) {
    // Uses the same transaction pattern as insertAll, so a failure inside the insert rolls back
    // and propagates, and no row id is returned.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted row, which is separate from the
      // string uid stored in the first column.
      final long _result = __replaceInsertAdapterOfFullAddress.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

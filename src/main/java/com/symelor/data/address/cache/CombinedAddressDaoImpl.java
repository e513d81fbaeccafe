/*
 * Reads addresses from two tables, fullAddress and shortAddress, as one list of ShortAddress
 * values. getAddresses merges the ACTIVE rows of both tables, highest numeric id first, into a
 * Flowable that runs its query again whenever either table changes. getCount counts the rows of
 * both tables once per subscription. Each method acquires its statement when it is called and
 * keeps it for every later run of the Callable, releasing it only in finalize. Rows are mapped by
 * column name, with a null LatLng when both coordinates are NULL.
 */
package com.symelor.data.address.cache;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.symelor.core.utils.LatLng;
import com.symelor.data.address.model.ShortAddress;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CombinedAddressDaoImpl extends AddressCache {
  /**
   * Database that the Rx streams query; writes to its fullAddress and shortAddress tables make
   * getAddresses emit again.
   */
  private final RoomDatabase db;

  public CombinedAddressDaoImpl(RoomDatabase __db) {
    this.db = __db;
  }

  @Override
  public Flowable<List<ShortAddress>> getAddresses() {
    // Both branches rename their key to id and add intid, the key cast to an integer, so rows sort
    // by number: ids "9" and "10" come out as 10 then 9, where text order would put 9 first. Text
    // that SQLite cannot read as a number casts to 0 and sorts after positive ids. UNION drops
    // rows that are equal in every column, intid included.
    final String _sql = "SELECT id,status, googleAddress,label,location_longitude,location_latitude FROM ( SELECT uid id, status, googleAddress,label,location_longitude,location_latitude,CAST(uid AS int) intid FROM fullAddress WHERE status = 'ACTIVE'  UNION SELECT id id, status,googleAddress,label,location_longitude,location_latitude, CAST(id AS int) intid FROM shortAddress WHERE status = 'ACTIVE') ORDER BY intid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names tell Room which tables to watch, so a write to either one makes the Flowable
    // emit a freshly queried list; false means the query runs outside a transaction.
    return RxRoom.createFlowable(this.db, false, new String[] {"fullAddress",
        "shortAddress"}, new Callable<List<ShortAddress>>() {
      @Override
      public List<ShortAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfGoogleAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "googleAddress");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfLatLngLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfLatLngLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final List<ShortAddress> _result = new ArrayList<ShortAddress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShortAddress _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpGoogleAddress;
            _tmpGoogleAddress = _cursor.getString(_cursorIndexOfGoogleAddress);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final LatLng _tmpLatLng;
            // A NULL in only one coordinate column reads as 0.0 through getDouble, so a LatLng is
            // still built, with 0.0 for that coordinate.
            if (_cursor.isNull(_cursorIndexOfLatLngLongitude) && _cursor.isNull(_cursorIndexOfLatLngLatitude)) {
              _tmpLatLng = null;
            } else {
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLatLngLongitude);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatLngLatitude);
              // LatLng takes latitude first, the reverse of the read order above.
              _tmpLatLng = new LatLng(_tmpLatitude, _tmpLongitude);
            }
            // The constructor takes status fourth, after label, although status is the second
            // column read from the cursor.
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
  public Single<Integer> getCount() {
    // UNION ALL keeps every row, so all rows of both tables are counted whatever their status,
    // even when an id is in both: 3 short rows and 2 full rows give 5, while getAddresses may list
    // fewer.
    final String _sql = "SELECT count(*) FROM (SELECT id FROM ShortAddress UNION ALL SELECT uid FROM FullAddress)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the Callable on each subscription and does not watch the tables for
    // changes.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always yields one row; an empty cursor or a NULL count becomes an
          // EmptyResultSetException, which reaches subscribers through onError.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
}

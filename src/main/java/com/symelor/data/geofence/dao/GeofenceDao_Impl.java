/*
 * Keeps StoreGeofenceModel rows in the `StoreGeofenceModel` table. Writes go through an
 * insert-or-replace adapter, an update adapter keyed on `id`, and a reusable delete-all statement,
 * while getById and getAll return RxJava Singles. The `location` value is spread over
 * `location_latitude` and `location_longitude`, and the `hasOffers` flag is stored as 0 or 1; both
 * readers rebuild the model from these columns the same way. Write methods check they are off the
 * main thread and run inside a transaction. replaceGeofences runs the base class logic inside one
 * transaction, so all of its steps commit or roll back together.
 */
package com.symelor.data.geofence.dao;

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
import com.symelor.data.geofence.entity.StoreGeofenceModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDao_Impl extends GeofenceDao {
  // Database handle shared by the adapters, the delete statement and the query callables.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreGeofenceModel> __insertionAdapterOfStoreGeofenceModel_1;

  // Update adapter; it binds seven parameters, the last being `id` for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<StoreGeofenceModel> __updateAdapterOfStoreGeofenceModel;

  // Compiled once and reused; every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GeofenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert-or-abort adapter is built but not kept; inserts go through the replace adapter.
    new EntityInsertionAdapter<StoreGeofenceModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `StoreGeofenceModel` (`id`,`name`,`radius`,`has_offers`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreGeofenceModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Radius is bound as a double, but both readers take it back with `getFloat`, so stored
        // precision beyond float is lost on read.
        stmt.bindDouble(3, value.getRadius());
        final int _tmp;
        // Boolean stored as 1 for true and 0 for false.
        _tmp = value.getHasOffers() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A null location writes NULL into both coordinate columns, which the readers turn back
        // into a null location.
        final LatLng _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindDouble(5, _tmpLocation.getLatitude());
          stmt.bindDouble(6, _tmpLocation.getLongitude());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__insertionAdapterOfStoreGeofenceModel_1 = new EntityInsertionAdapter<StoreGeofenceModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StoreGeofenceModel` (`id`,`name`,`radius`,`has_offers`,`location_latitude`,`location_longitude`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreGeofenceModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getRadius());
        final int _tmp;
        _tmp = value.getHasOffers() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final LatLng _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindDouble(5, _tmpLocation.getLatitude());
          stmt.bindDouble(6, _tmpLocation.getLongitude());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__updateAdapterOfStoreGeofenceModel = new EntityDeletionOrUpdateAdapter<StoreGeofenceModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `StoreGeofenceModel` SET `id` = ?,`name` = ?,`radius` = ?,`has_offers` = ?,`location_latitude` = ?,`location_longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreGeofenceModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getRadius());
        final int _tmp;
        _tmp = value.getHasOffers() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final LatLng _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          stmt.bindDouble(5, _tmpLocation.getLatitude());
          stmt.bindDouble(6, _tmpLocation.getLongitude());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // Parameter 7 repeats `id` for the WHERE clause, so a model is matched only by the id it
        // carries now.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every geofence row is removed.
        final String _query = "DELETE FROM StoreGeofenceModel";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<? extends StoreGeofenceModel> geofenceModel) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfStoreGeofenceModel_1.insertAndReturnIdsList(geofenceModel);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<? extends StoreGeofenceModel> geofenceModels) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      int _total = 0;
       _total += __updateAdapterOfStoreGeofenceModel.handleMultiple(geofenceModels) ;
       this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  protected void deleteAll() {
    this.__db.assertNotMainThread();
    // The statement is acquired before the transaction and released in `finally` after it ends, so
    // it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // The deleted-row count is ignored.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<StoreGeofenceModel> getById(String id) {
    final String _sql = "SELECT * FROM StoreGeofenceModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` matches no row in SQL, so the Single fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs inside the Callable only when the Single is subscribed, each time on the same
    // bound statement.
    return RxRoom.createSingle(new Callable<StoreGeofenceModel>() {
      @Override
      public StoreGeofenceModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and the lookup throws if a column
          // is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "has_offers");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final StoreGeofenceModel _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
            final boolean _tmpHasNewOffers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOffers);
            // Any nonzero stored value reads as true.
            _tmpHasNewOffers = _tmp != 0;
            final LatLng _tmpLocation;
            // Location is null only when both columns are NULL; if just one is NULL, `getDouble`
            // yields 0.0 for it, e.g. latitude 12.5 with a NULL longitude gives LatLng(12.5, 0.0).
            if (_cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocation = null;
            } else {
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              _tmpLocation = new LatLng(_tmpLat,_tmpLng);
            }
            _result = new StoreGeofenceModel(_tmpId,_tmpName,_tmpRadius,_tmpHasNewOffers,_tmpLocation);
          } else {
            _result = null;
          }
          // No row means an EmptyResultSetException, which reaches subscribers as the Single's
          // error, not a null item.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released when the Callable is finalized, not after `call`, so
      // repeated subscriptions can still use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<StoreGeofenceModel>> getAll() {
    final String _sql = "SELECT * FROM StoreGeofenceModel";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StoreGeofenceModel>>() {
      @Override
      public List<StoreGeofenceModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "has_offers");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          // The list is sized from the cursor's row count.
          final List<StoreGeofenceModel> _result = new ArrayList<StoreGeofenceModel>(_cursor.getCount());
          // The loop starts before the first row and visits every row; an empty table gives an
          // empty list rather than an error, unlike getById.
          while(_cursor.moveToNext()) {
            final StoreGeofenceModel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
            final boolean _tmpHasNewOffers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOffers);
            _tmpHasNewOffers = _tmp != 0;
            final LatLng _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude) && _cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocation = null;
            } else {
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLocationLatitude);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLocationLongitude);
              _tmpLocation = new LatLng(_tmpLat,_tmpLng);
            }
            _item = new StoreGeofenceModel(_tmpId,_tmpName,_tmpRadius,_tmpHasNewOffers,_tmpLocation);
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

  // Runs the base implementation inside a single transaction.
  @Override
  public void replaceGeofences(List<StoreGeofenceModel> geofenceModels) {
    this.__db.beginTransaction();
    try {
      // If the base method throws, the transaction ends without success and everything it wrote is
      // rolled back.
      super.replaceGeofences(geofenceModels);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insert(StoreGeofenceModel geofences) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // Returns the rowid of the written row; a row with a clashing key is replaced, not rejected.
      final long _result = __insertionAdapterOfStoreGeofenceModel_1.insertAndReturnId(geofences);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(StoreGeofenceModel geofences) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // The changed-row count is dropped, so a model whose id is absent updates nothing and raises
      // no error.
      __updateAdapterOfStoreGeofenceModel.handle(geofences);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}

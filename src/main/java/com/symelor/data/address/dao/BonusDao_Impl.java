/*
 * Stores DataBonus rows in the `DataBonus` table through a RoomDatabase. insert and insertAll
 * write with INSERT OR REPLACE, and update and updateAll rewrite rows found by their `fieldName`.
 * Each public method first checks that it is off the main thread, then opens a transaction and
 * runs one adapter. It marks the transaction successful and ends it in `finally`, so a thrown
 * exception rolls back the whole call, batch included. The constructor builds the adapters once,
 * and they share the same database handle.
 */
package com.symelor.data.address.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.symelor.data.repository.model.DataBonus;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BonusDao_Impl extends DataBonusDao {
  // Database handle used by every adapter and to open and end each method's transaction.
  private final RoomDatabase __db;

  // Replace adapter: when a new row hits an existing key, SQLite deletes the old row and inserts
  // the new one instead of failing.
  private final EntityInsertionAdapter<DataBonus> __insertionAdapterOfDataBonus_1;

  // Update adapter; the row is found by `fieldName` alone, so an object whose `fieldName` changed
  // matches no row and updates nothing.
  private final EntityDeletionOrUpdateAdapter<DataBonus> __updateAdapterOfDataBonus;

  public BonusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert-or-abort adapter is built but not kept; inserts go through the replace adapter.
    new EntityInsertionAdapter<DataBonus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DataBonus` (`fieldName`,`points`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBonus value) {
        // `bindString` takes no null, so each nullable getter is checked and bound as SQL NULL
        // instead.
        if (value.getFieldName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFieldName());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPoints());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfDataBonus_1 = new EntityInsertionAdapter<DataBonus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DataBonus` (`fieldName`,`points`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBonus value) {
        // Parameters follow the column list in the query: 1 `fieldName`, 2 `points`, 3 `status`.
        if (value.getFieldName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFieldName());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPoints());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
      }
    };
    this.__updateAdapterOfDataBonus = new EntityDeletionOrUpdateAdapter<DataBonus>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws, and the transaction ends without being
        // marked successful.
        return "UPDATE OR ABORT `DataBonus` SET `fieldName` = ?,`points` = ?,`status` = ? WHERE `fieldName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataBonus value) {
        if (value.getFieldName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFieldName());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPoints());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        // Parameter 4 fills the WHERE clause with the same `fieldName` as parameter 1.
        if (value.getFieldName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFieldName());
        }
      }
    };
  }

  @Override
  public List<Long> insertAll(List<? extends DataBonus> bonusList) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // Returns one rowid per element in list order; an empty list gives an empty list.
      final List<Long> _result = __insertionAdapterOfDataBonus_1.insertAndReturnIdsList(bonusList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<? extends DataBonus> bonusList) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      int _total = 0;
       // Sum of rows changed; elements with no matching row add 0, e.g. three items of which two
       // match give 2.
       _total += __updateAdapterOfDataBonus.handleMultiple(bonusList) ;
       this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long insert(DataBonus bonus) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // Result is the rowid of the newly written row.
      final long _result = __insertionAdapterOfDataBonus_1.insertAndReturnId(bonus);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(DataBonus bonus) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // The changed-row count is dropped, so updating a missing row does nothing and raises no
      // error.
      __updateAdapterOfDataBonus.handle(bonus);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}

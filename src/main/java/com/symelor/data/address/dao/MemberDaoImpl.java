/*
 * Provides Room-backed reads and writes for the Member table and one read of DataBonus rows, all
 * on the RoomDatabase passed to the constructor. The constructor builds each SQL statement once: a
 * replace-on-conflict insert, an update keyed on uid, and shared statements for a token update and
 * a table wipe. The write methods run their statement inside a transaction that commits only when
 * no exception escapes, and every write except saveMember first asserts it is off the main thread.
 * The reads map cursor columns by name into Member or DataBonus objects. The two uid lookups
 * differ in delivery: the Flowable re-runs its query whenever the member table is invalidated,
 * while the Single runs once and fails when no row matches.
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

import com.symelor.data.repository.model.DataBonus;
import com.symelor.data.repository.model.Member;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete MemberDao whose methods each bind Java values to SQL parameters, or map cursor columns
 * back to objects, in a fixed column order.
 */
public final class MemberDaoImpl extends MemberDao {
  /**
   * Shared database handle, used for thread assertions, transactions, cursor queries and table
   * invalidation tracking by the Flowable lookup.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE semantics: on a uniqueness conflict SQLite deletes the conflicting
   * row and inserts the new one, so writing an existing member overwrites it instead of failing.
   */
  private final EntityInsertionAdapter<Member> __insertionAdapterOfMember;

  /**
   * Update adapter whose statement binds all 17 columns and then the uid a second time as the
   * WHERE key at parameter 18.
   */
  private final EntityDeletionOrUpdateAdapter<Member> __updateAdapterOfMember;

  /**
   * Reusable statement for the token-only update; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTokens;

  /**
   * Reusable statement that empties the member table; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Abort-on-conflict insertion adapter; created but never kept.
    new EntityInsertionAdapter<Member>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Member` (`uid`,`phoneNumber`,`token`,`access_token`,`refresh_token`,`firstName`,`lastName`,`gender`,`dateOfBirth`,`receiveNotifications`,`emailId`,`profileImage`,`referralCode`,`isDummy`,`dummyId`,`hasStores`,`points`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateOfBirth());
        }
        final int _tmp;
        _tmp = value.getReceiveNotifications() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getEmailId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmailId());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileImage());
        }
        if (value.getReferralCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferralCode());
        }
        final int _tmp_1;
        _tmp_1 = value.isDummy() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getDummyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDummyId());
        }
        final int _tmp_2;
        _tmp_2 = value.getHasStores() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getPoints());
      }
    };
    // Kept insert adapter, used by insert and insertAll; its parameter order must match the column
    // list in the query.
    this.__insertionAdapterOfMember = new EntityInsertionAdapter<Member>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Member` (`uid`,`phoneNumber`,`token`,`access_token`,`refresh_token`,`firstName`,`lastName`,`gender`,`dateOfBirth`,`receiveNotifications`,`emailId`,`profileImage`,`referralCode`,`isDummy`,`dummyId`,`hasStores`,`points`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        // Each nullable String column is bound as SQL NULL when the getter returns null, because
        // bindString does not accept a null value.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateOfBirth());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers turn any non-zero value back into true.
        _tmp = value.getReceiveNotifications() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getEmailId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmailId());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileImage());
        }
        if (value.getReferralCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferralCode());
        }
        final int _tmp_1;
        _tmp_1 = value.isDummy() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getDummyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDummyId());
        }
        final int _tmp_2;
        _tmp_2 = value.getHasStores() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // Points is bound as a long with no null branch, so the getter always supplies a value.
        stmt.bindLong(17, value.getPoints());
      }
    };
    this.__updateAdapterOfMember = new EntityDeletionOrUpdateAdapter<Member>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including uid, with the object's values, and the
        // WHERE clause matches on the object's uid, so the row's key stays the same. A Member
        // whose uid matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Member` SET `uid` = ?,`phoneNumber` = ?,`token` = ?,`access_token` = ?,`refresh_token` = ?,`firstName` = ?,`lastName` = ?,`gender` = ?,`dateOfBirth` = ?,`receiveNotifications` = ?,`emailId` = ?,`profileImage` = ?,`referralCode` = ?,`isDummy` = ?,`dummyId` = ?,`hasStores` = ?,`points` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefreshToken());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateOfBirth());
        }
        final int _tmp;
        _tmp = value.getReceiveNotifications() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getEmailId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmailId());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileImage());
        }
        if (value.getReferralCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferralCode());
        }
        final int _tmp_1;
        _tmp_1 = value.isDummy() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getDummyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDummyId());
        }
        final int _tmp_2;
        _tmp_2 = value.getHasStores() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getPoints());
        // Parameter 18 is the WHERE key. If uid is null it binds NULL, and since `uid = NULL` is
        // never true in SQL, no row is updated.
        if (value.getUid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUid());
        }
      }
    };
    // Points update statement; created but never kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE member SET points = ? WHERE uid = ?";
        return _query;
      }
    };
    // Parameter order is access token, refresh token, then uid, and updateTokens binds them in
    // that order.
    this.__preparedStmtOfUpdateTokens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE member SET access_token = ?, refresh_token = ? WHERE uid = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so running it removes every member row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so a failure partway through rolls back the rows
   * already written. It returns the row ids in input order; with REPLACE, an overwritten member
   * gets the id of its new row.
   */
  @Override
  public List<Long> insertAll(final List<? extends Member> member) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMember.insertAndReturnIdsList(member);
      // Marks the transaction for commit only after every insert succeeds; endTransaction in the
      // finally block then commits, or rolls back if an exception skipped this line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update to each member in one transaction and returns the number of rows changed.
   * For example, three members of which one has an unknown uid return 2.
   */
  @Override
  public int updateAll(final List<? extends Member> member) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfMember.handleMultiple(member);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, inside finally, returns the shared statement even when the
      // delete or the commit throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every DataBonus row synchronously on the calling thread and returns an empty list when
   * the table is empty. Each of the three columns is read as a String, points included.
   */
  @Override
  public List<DataBonus> getBonuses() {
    final String _sql = "SELECT * FROM DataBonus";
    // Takes a pooled query object with zero bind arguments; the finally block hands it back once
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up column positions by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw instead of reading a wrong index.
      final int _cursorIndexOfFieldName = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldName");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized from the cursor's row count so that adding rows does not grow it.
      final List<DataBonus> _result = new ArrayList<DataBonus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataBonus _item;
        final String _tmpFieldName;
        _tmpFieldName = _cursor.getString(_cursorIndexOfFieldName);
        final String _tmpPoints;
        _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item = new DataBonus(_tmpFieldName,_tmpPoints,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a stream that runs the uid lookup and runs it again whenever Room reports a change to
   * the member table. The uid is bound once here, and the same bound statement is reused on each
   * re-run.
   */
  @Override
  protected Flowable<Member> getMemberByUidSingle(final String uid) {
    final String _sql = "SELECT * FROM member WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The false flag runs each query outside a transaction, and the table-name array is what Room
    // watches to decide when to re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"member"}, new Callable<Member>() {
      @Override
      public Member call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfReceiveNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveNotifications");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
          final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
          final int _cursorIndexOfDummyId = CursorUtil.getColumnIndexOrThrow(_cursor, "dummyId");
          final int _cursorIndexOfHasStores = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStores");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final Member _result;
          // Only the first row is mapped; any further rows with the same uid are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            final boolean _tmpReceiveNotifications;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceiveNotifications);
            _tmpReceiveNotifications = _tmp != 0;
            final String _tmpEmailId;
            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            final String _tmpProfileImage;
            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            final String _tmpReferralCode;
            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
            final boolean _tmpIsDummy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDummy);
            _tmpIsDummy = _tmp_1 != 0;
            final String _tmpDummyId;
            _tmpDummyId = _cursor.getString(_cursorIndexOfDummyId);
            final boolean _tmpHasStores;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasStores);
            _tmpHasStores = _tmp_2 != 0;
            final long _tmpPoints;
            _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
            _result = new Member(_tmpUid,_tmpPhoneNumber,_tmpToken,_tmpAccessToken,_tmpRefreshToken,_tmpFirstName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpReceiveNotifications,_tmpEmailId,_tmpProfileImage,_tmpReferralCode,_tmpIsDummy,_tmpDummyId,_tmpHasStores,_tmpPoints);
          } else {
            // No matching row yields null rather than an exception, unlike getMemberSingle.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of this callable, so it is released only when the
      // callable itself is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the uid lookup once for each subscription and delivers one Member, or an error when
   * nothing matches.
   */
  @Override
  protected Single<Member> getMemberSingle(final String uid) {
    final String _sql = "SELECT * FROM member WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RxRoom.createSingle(new Callable<Member>() {
      @Override
      public Member call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfReceiveNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveNotifications");
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
          final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
          final int _cursorIndexOfDummyId = CursorUtil.getColumnIndexOrThrow(_cursor, "dummyId");
          final int _cursorIndexOfHasStores = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStores");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final Member _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpDateOfBirth;
            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            final boolean _tmpReceiveNotifications;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReceiveNotifications);
            _tmpReceiveNotifications = _tmp != 0;
            final String _tmpEmailId;
            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            final String _tmpProfileImage;
            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            final String _tmpReferralCode;
            _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
            final boolean _tmpIsDummy;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDummy);
            _tmpIsDummy = _tmp_1 != 0;
            final String _tmpDummyId;
            _tmpDummyId = _cursor.getString(_cursorIndexOfDummyId);
            final boolean _tmpHasStores;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasStores);
            _tmpHasStores = _tmp_2 != 0;
            final long _tmpPoints;
            _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
            _result = new Member(_tmpUid,_tmpPhoneNumber,_tmpToken,_tmpAccessToken,_tmpRefreshToken,_tmpFirstName,_tmpLastName,_tmpGender,_tmpDateOfBirth,_tmpReceiveNotifications,_tmpEmailId,_tmpProfileImage,_tmpReferralCode,_tmpIsDummy,_tmpDummyId,_tmpHasStores,_tmpPoints);
          } else {
            _result = null;
          }
          // Turns an empty result into an EmptyResultSetException that carries the SQL text, so a
          // subscriber receives an error instead of a null value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is finalized, since each subscription may
      // run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Wraps the inherited saveMember in one transaction, so all the writes it makes commit or roll
   * back together. It skips the main-thread assertion that the other write methods make.
   */
  @Override
  public void saveMember(final Member member) {
    __db.beginTransaction();
    try {
      super.saveMember(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only the two token columns of the row whose uid matches. Values are bound in the order
   * the shared query expects: access token, refresh token, uid.
   */
  @Override
  public void updateTokens(final String uid, final String accessToken,
      final String refreshToken) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTokens.acquire();
    int _argIndex = 1;
    if (accessToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accessToken);
    }
    _argIndex = 2;
    if (refreshToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refreshToken);
    }
    _argIndex = 3;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a uid that matches no row finishes silently with
      // nothing changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement to its pool whether the update succeeded or threw.
      __preparedStmtOfUpdateTokens.release(_stmt);
    }
  }

  /**
   * Updates one member by uid in a transaction; the count of changed rows from handle is not
   * returned.
   */
  @Override
  public void update(final Member member) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapterOfMember.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one member and returns the SQLite row id of the row that was written.
   */
  @Override
  public long insert(final Member member) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMember.insertAndReturnId(member);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

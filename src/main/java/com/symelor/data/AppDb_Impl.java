/*
 * Implements the AppDb Room database over eight tables: Member, Banner, FullAddress, DataBonus,
 * FireBaseCleverTapNotification, ShowCaseViewState, StoreGeofenceModel and ShortAddress.
 * createOpenHelper hands Room a delegate. Room uses it to create, drop or check those tables,
 * depending on what the file on disk already holds. onOpen then connects the invalidation tracker
 * from createInvalidationTracker to the opened database. Each DAO getter builds its DAO lazily,
 * once, and passes this database to it, so all DAO queries share this instance and its open
 * helper. Every execSQL call checks whether the handle is a platform SQLiteDatabase and, if so,
 * sends the statement through SQLiteInstrumentation instead of calling it directly.
 */
package com.symelor.data;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.symelor.data.address.cache.AddressCache;
import com.symelor.data.address.cache.CombinedAddressDaoImpl;
import com.symelor.data.address.cache.ShortAddressDaoImpl;
import com.symelor.data.geofence.dao.GeofenceDao;
import com.symelor.data.geofence.dao.GeofenceDao_Impl;
import com.symelor.data.address.dao.AddressDao;
import com.symelor.data.address.dao.BonusDao_Impl;
import com.symelor.data.address.dao.DataBonusDao;
import com.symelor.data.address.dao.FullAddressDao;
import com.symelor.data.address.dao.MemberDao;
import com.symelor.data.address.dao.MemberDaoImpl;
import com.symelor.data.notification.dao.CleverTapNotificationDaoImpl;
import com.symelor.data.notification.dao.NotificationDao;
import com.symelor.data.showcase.ShowCaseDao;
import com.symelor.data.showcase.ShowCaseViewStateDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDb whose eight volatile fields cache one DAO each, alongside the schema callbacks
 * Room drives when the database file is opened.
 */
@Instrumented
public final class AppDb_Impl extends AppDb {
  /**
   * Volatile so a thread that sees a non-null value on the unlocked fast path also sees a fully
   * built DAO; memberDao() fills it once under the lock on this.
   */
  private volatile MemberDao memberDao;

  /**
   * Filled once by dataBonusDao() with a BonusDao_Impl.
   */
  private volatile DataBonusDao dataBonusDao;

  /**
   * Filled once by notificationDao() with a CleverTapNotificationDaoImpl.
   */
  private volatile NotificationDao notificationDao;

  /**
   * Filled once by geofenceDao() with a GeofenceDao_Impl.
   */
  private volatile GeofenceDao geofenceDao;

  /**
   * Written with its full package name because address.dao.AddressDao is imported under the same
   * simple name; shortAddressDao() fills it with a ShortAddressDaoImpl.
   */
  private volatile com.symelor.data.address.cache.AddressDao shortAddressDao;

  /**
   * Filled once by cacheDao() with a CombinedAddressDaoImpl, which is a separate instance from the
   * one held in shortAddressDao.
   */
  private volatile AddressCache addressCache;

  /**
   * Holds the address.dao AddressDao that fullAddressDao() builds as a FullAddressDao.
   */
  private volatile AddressDao fullAddressDao;

  /**
   * Filled once by showCaseDao() with a ShowCaseViewStateDaoImpl.
   */
  private volatile ShowCaseDao showCaseDao;

  /**
   * Each getter passes this database to its DAO's constructor, so the DAO runs its queries through
   * this instance's open helper and transaction methods.
   */
  @Override
  public NotificationDao notificationDao() {
    // The unlocked read serves the common case. The second check under the lock stops two racing
    // threads from each building a CleverTapNotificationDaoImpl. The one instance stored in
    // notificationDao is reused for as long as this database object lives.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new CleverTapNotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Returns the imported address.dao AddressDao type, unlike shortAddressDao(), which returns the
   * address.cache type of the same simple name.
   */
  @Override
  public AddressDao fullAddressDao() {
    // This uses the same lazy single-instance pattern and builds one FullAddressDao, which is kept
    // in fullAddressDao.
    if (fullAddressDao != null) {
      return fullAddressDao;
    } else {
      synchronized(this) {
        if(fullAddressDao == null) {
          fullAddressDao = new FullAddressDao(this);
        }
        return fullAddressDao;
      }
    }
  }

  @Override
  public GeofenceDao geofenceDao() {
    // This uses the same pattern and builds one GeofenceDao_Impl, which is kept in
    // geofenceDao.
    if (geofenceDao != null) {
      return geofenceDao;
    } else {
      synchronized(this) {
        if(geofenceDao == null) {
          geofenceDao = new GeofenceDao_Impl(this);
        }
        return geofenceDao;
      }
    }
  }

  @Override
  public MemberDao memberDao() {
    // Same lazy single-instance pattern as the other getters; at most one MemberDaoImpl is built
    // and kept in memberDao, and every later call returns that one.
    if (memberDao != null) {
      return memberDao;
    } else {
      synchronized(this) {
        if(memberDao == null) {
          memberDao = new MemberDaoImpl(this);
        }
        return memberDao;
      }
    }
  }

  /**
   * The fully qualified return type tells this address.cache AddressDao apart from the address.dao
   * AddressDao that fullAddressDao() returns.
   */
  @Override
  public com.symelor.data.address.cache.AddressDao shortAddressDao() {
    // This uses the same pattern and builds one ShortAddressDaoImpl, which is kept in shortAddressDao.
    if (shortAddressDao != null) {
      return shortAddressDao;
    } else {
      synchronized(this) {
        if(shortAddressDao == null) {
          shortAddressDao = new ShortAddressDaoImpl(this);
        }
        return shortAddressDao;
      }
    }
  }

  @Override
  public ShowCaseDao showCaseDao() {
    // This uses the same pattern and builds one ShowCaseViewStateDaoImpl, which is kept in
    // showCaseDao.
    if (showCaseDao != null) {
      return showCaseDao;
    } else {
      synchronized(this) {
        if(showCaseDao == null) {
          showCaseDao = new ShowCaseViewStateDaoImpl(this);
        }
        return showCaseDao;
      }
    }
  }

  /**
   * Empties all eight entity tables in one transaction. It then checkpoints the write-ahead log
   * and vacuums, so the deleted rows are also removed from the database file.
   */
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the deletes, the checkpoint and VACUUM below all
    // block on disk I/O.
    super.assertNotMainThread();
    // The handle is taken before the try so that the finally block can still checkpoint and vacuum
    // on it after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the RoomDatabase transaction methods, not _db directly, lets Room's
      // invalidation tracker notice the changed tables once the outermost transaction ends.
      super.beginTransaction();
      // The schema declares no foreign keys, as the empty foreign-key sets in onValidateSchema
      // show, so the order of these eight deletes cannot trip a constraint.
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `Member`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Member`"); };
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `Banner`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Banner`"); };
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `FullAddress`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FullAddress`"); };
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `DataBonus`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `DataBonus`"); };
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `FireBaseCleverTapNotification`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `FireBaseCleverTapNotification`"); };
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `ShowCaseViewState`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ShowCaseViewState`"); };
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `StoreGeofenceModel`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `StoreGeofenceModel`"); };
      if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DELETE FROM `ShortAddress`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ShortAddress`"); };
      // Reached only if all eight deletes succeed; if any one throws, this is skipped and
      // endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction opened above is always closed,
      // even when a delete threw.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above only closed the nested one, so inTransaction() stays
      // true and the vacuum is skipped.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("VACUUM"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM"); };
      }
    }
  }

  /**
   * No table here has a shadow table and no views are declared, so both maps are empty. That
   * leaves the eight entity tables as the only ones observed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables built in createAllTables; a table missing from this list
    // would change without its observers being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Member","Banner","FullAddress","DataBonus","FireBaseCleverTapNotification","ShowCaseViewState","StoreGeofenceModel","ShortAddress");
  }

  /**
   * Wires the schema delegate into a RoomOpenHelper callback, then asks the configured factory for
   * the SupportSQLiteOpenHelper that Room opens the file through.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 14 is the schema version RoomOpenHelper compares with the file's stored version to
    // choose create, migrate or plain open. The two strings closing the call are the identity
    // hash, which must equal the one written to room_master_table, and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // dateOfBirth and profileImage are the only Member columns without NOT NULL; the notNull
        // flags in onValidateSchema must mirror that, or validation fails.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `Member` (`uid` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `token` TEXT NOT NULL, `access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gender` TEXT NOT NULL, `dateOfBirth` TEXT, `receiveNotifications` INTEGER NOT NULL, `emailId` TEXT NOT NULL, `profileImage` TEXT, `referralCode` TEXT NOT NULL, `isDummy` INTEGER NOT NULL, `dummyId` TEXT NOT NULL, `hasStores` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`uid`))"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Member` (`uid` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `token` TEXT NOT NULL, `access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gender` TEXT NOT NULL, `dateOfBirth` TEXT, `receiveNotifications` INTEGER NOT NULL, `emailId` TEXT NOT NULL, `profileImage` TEXT, `referralCode` TEXT NOT NULL, `isDummy` INTEGER NOT NULL, `dummyId` TEXT NOT NULL, `hasStores` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`uid`))"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `priorityOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `storeCodes` TEXT NOT NULL, PRIMARY KEY(`id`))"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Banner` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `priorityOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `storeCodes` TEXT NOT NULL, PRIMARY KEY(`id`))"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `FullAddress` (`uid` TEXT NOT NULL, `flatNumber` TEXT NOT NULL, `buildingName` TEXT NOT NULL, `streetName` TEXT NOT NULL, `localityName` TEXT NOT NULL, `landmark` TEXT NOT NULL, `status` TEXT NOT NULL, `googleAddress` TEXT NOT NULL, `label` TEXT NOT NULL, `pinCode` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`uid`))"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `FullAddress` (`uid` TEXT NOT NULL, `flatNumber` TEXT NOT NULL, `buildingName` TEXT NOT NULL, `streetName` TEXT NOT NULL, `localityName` TEXT NOT NULL, `landmark` TEXT NOT NULL, `status` TEXT NOT NULL, `googleAddress` TEXT NOT NULL, `label` TEXT NOT NULL, `pinCode` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`uid`))"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `DataBonus` (`fieldName` TEXT NOT NULL, `points` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`fieldName`))"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `DataBonus` (`fieldName` TEXT NOT NULL, `points` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`fieldName`))"); };
        // This is the only table whose key is an INTEGER; AUTOINCREMENT lets SQLite assign ids
        // that are never reused, even after rows are deleted.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `FireBaseCleverTapNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `valuePair` TEXT NOT NULL)"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `FireBaseCleverTapNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `valuePair` TEXT NOT NULL)"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowCaseViewState` (`viewTag` TEXT NOT NULL, `isPopUpShown` INTEGER NOT NULL, `popUpShownDate` INTEGER, PRIMARY KEY(`viewTag`))"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ShowCaseViewState` (`viewTag` TEXT NOT NULL, `isPopUpShown` INTEGER NOT NULL, `popUpShownDate` INTEGER, PRIMARY KEY(`viewTag`))"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreGeofenceModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `radius` REAL NOT NULL, `has_offers` INTEGER NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`id`))"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `StoreGeofenceModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `radius` REAL NOT NULL, `has_offers` INTEGER NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`id`))"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `ShortAddress` (`id` TEXT NOT NULL, `googleAddress` TEXT NOT NULL, `label` TEXT NOT NULL, `status` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`id`))"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ShortAddress` (`id` TEXT NOT NULL, `googleAddress` TEXT NOT NULL, `label` TEXT NOT NULL, `status` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`id`))"); };
        // room_master_table holds the identity hash that RoomOpenHelper reads back on later opens
        // to confirm the file matches this schema.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); };
        // INSERT OR REPLACE on a fixed id keeps a single row: a rerun overwrites the stored hash
        // instead of adding a second row.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '594d868b43233313047f0c2d55d7f219')"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '594d868b43233313047f0c2d55d7f219')"); };
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `Member`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Member`"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `Banner`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Banner`"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `FullAddress`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `FullAddress`"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `DataBonus`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `DataBonus`"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `FireBaseCleverTapNotification`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `FireBaseCleverTapNotification`"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `ShowCaseViewState`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ShowCaseViewState`"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `StoreGeofenceModel`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `StoreGeofenceModel`"); };
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `ShortAddress`"); else { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ShortAddress`"); };
        // mCallbacks is inherited from RoomDatabase and can be null when no callbacks were
        // registered, hence the guard before the loop; the same guard appears in onCreate and
        // onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first and the tracker is initialised next, so registered callbacks
        // see an open database whose change tracking is already running.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers before migrations alter tables; none of the tables
        // here is declared as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(17);
        // Column arguments are name, SQL type, notNull, primary-key position and default value;
        // here uid is TEXT, NOT NULL, first key column (1) and has no default, while 0 marks a
        // column outside the key.
        _columnsMember.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false notNull flag here matches the nullable dateOfBirth column in createAllTables;
        // profileImage below is the other nullable one.
        _columnsMember.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("receiveNotifications", new TableInfo.Column("receiveNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("referralCode", new TableInfo.Column("referralCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("isDummy", new TableInfo.Column("isDummy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("dummyId", new TableInfo.Column("dummyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("hasStores", new TableInfo.Column("hasStores", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected, so adding either to the Member
        // table would make validation fail until it is listed here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMember = new TableInfo("Member", _columnsMember, _foreignKeysMember, _indicesMember);
        final TableInfo _existingMember = TableInfo.read(_db, "Member");
        // TableInfo.equals compares the table name, columns, foreign keys and indices, so one
        // differing column type or nullability is enough to reject the file.
        if (! _infoMember.equals(_existingMember)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "Member(com.symelor.data.member.local.entities.Member).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
        // Banner has nine columns, all NOT NULL, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(9);
        _columnsBanner.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("priorityOrder", new TableInfo.Column("priorityOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("storeCodes", new TableInfo.Column("storeCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "Banner");
        if (! _infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "Banner(com.symelor.data.banner.local.entities.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // FullAddress stores coordinates as two REAL columns, location_latitude and
        // location_longitude, next to its ten TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsFullAddress = new HashMap<String, TableInfo.Column>(12);
        _columnsFullAddress.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("flatNumber", new TableInfo.Column("flatNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("buildingName", new TableInfo.Column("buildingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("streetName", new TableInfo.Column("streetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("localityName", new TableInfo.Column("localityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("landmark", new TableInfo.Column("landmark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("googleAddress", new TableInfo.Column("googleAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("pinCode", new TableInfo.Column("pinCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFullAddress.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFullAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFullAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFullAddress = new TableInfo("FullAddress", _columnsFullAddress, _foreignKeysFullAddress, _indicesFullAddress);
        final TableInfo _existingFullAddress = TableInfo.read(_db, "FullAddress");
        if (! _infoFullAddress.equals(_existingFullAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "FullAddress(com.symelor.data.member.local.entities.FullAddress).\n"
                  + " Expected:\n" + _infoFullAddress + "\n"
                  + " Found:\n" + _existingFullAddress);
        }
        // In DataBonus, points is TEXT, while points in Member is INTEGER; each table is checked
        // against its own declaration.
        final HashMap<String, TableInfo.Column> _columnsDataBonus = new HashMap<String, TableInfo.Column>(3);
        _columnsDataBonus.put("fieldName", new TableInfo.Column("fieldName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataBonus.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataBonus.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataBonus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataBonus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataBonus = new TableInfo("DataBonus", _columnsDataBonus, _foreignKeysDataBonus, _indicesDataBonus);
        final TableInfo _existingDataBonus = TableInfo.read(_db, "DataBonus");
        if (! _infoDataBonus.equals(_existingDataBonus)) {
          return new RoomOpenHelper.ValidationResult(false, "DataBonus(com.symelor.data.member.local.entities.DataBonus).\n"
                  + " Expected:\n" + _infoDataBonus + "\n"
                  + " Found:\n" + _existingDataBonus);
        }
        final HashMap<String, TableInfo.Column> _columnsFireBaseCleverTapNotification = new HashMap<String, TableInfo.Column>(3);
        // The INTEGER key at position 1 matches the AUTOINCREMENT id created for this table.
        _columnsFireBaseCleverTapNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFireBaseCleverTapNotification.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFireBaseCleverTapNotification.put("valuePair", new TableInfo.Column("valuePair", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFireBaseCleverTapNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFireBaseCleverTapNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFireBaseCleverTapNotification = new TableInfo("FireBaseCleverTapNotification", _columnsFireBaseCleverTapNotification, _foreignKeysFireBaseCleverTapNotification, _indicesFireBaseCleverTapNotification);
        final TableInfo _existingFireBaseCleverTapNotification = TableInfo.read(_db, "FireBaseCleverTapNotification");
        if (! _infoFireBaseCleverTapNotification.equals(_existingFireBaseCleverTapNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "FireBaseCleverTapNotification(com.symelor.data.notification.entities.FireBaseCleverTapNotification).\n"
                  + " Expected:\n" + _infoFireBaseCleverTapNotification + "\n"
                  + " Found:\n" + _existingFireBaseCleverTapNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsShowCaseViewState = new HashMap<String, TableInfo.Column>(3);
        _columnsShowCaseViewState.put("viewTag", new TableInfo.Column("viewTag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowCaseViewState.put("isPopUpShown", new TableInfo.Column("isPopUpShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // popUpShownDate is the only nullable column in ShowCaseViewState, so a row can exist with
        // no date set.
        _columnsShowCaseViewState.put("popUpShownDate", new TableInfo.Column("popUpShownDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowCaseViewState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowCaseViewState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowCaseViewState = new TableInfo("ShowCaseViewState", _columnsShowCaseViewState, _foreignKeysShowCaseViewState, _indicesShowCaseViewState);
        final TableInfo _existingShowCaseViewState = TableInfo.read(_db, "ShowCaseViewState");
        if (! _infoShowCaseViewState.equals(_existingShowCaseViewState)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowCaseViewState(com.symelor.data.showcase.ShowCaseViewState).\n"
                  + " Expected:\n" + _infoShowCaseViewState + "\n"
                  + " Found:\n" + _existingShowCaseViewState);
        }
        // StoreGeofenceModel keeps radius and both coordinates as REAL, and has_offers as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsStoreGeofenceModel = new HashMap<String, TableInfo.Column>(6);
        _columnsStoreGeofenceModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreGeofenceModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreGeofenceModel.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreGeofenceModel.put("has_offers", new TableInfo.Column("has_offers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreGeofenceModel.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreGeofenceModel.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreGeofenceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreGeofenceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreGeofenceModel = new TableInfo("StoreGeofenceModel", _columnsStoreGeofenceModel, _foreignKeysStoreGeofenceModel, _indicesStoreGeofenceModel);
        final TableInfo _existingStoreGeofenceModel = TableInfo.read(_db, "StoreGeofenceModel");
        if (! _infoStoreGeofenceModel.equals(_existingStoreGeofenceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StoreGeofenceModel(com.symelor.data.geofence.local.entities.StoreGeofenceModel).\n"
                  + " Expected:\n" + _infoStoreGeofenceModel + "\n"
                  + " Found:\n" + _existingStoreGeofenceModel);
        }
        // ShortAddress is the last table checked; it mirrors the creation order in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsShortAddress = new HashMap<String, TableInfo.Column>(6);
        _columnsShortAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortAddress.put("googleAddress", new TableInfo.Column("googleAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortAddress.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortAddress.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortAddress.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortAddress.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortAddress = new TableInfo("ShortAddress", _columnsShortAddress, _foreignKeysShortAddress, _indicesShortAddress);
        final TableInfo _existingShortAddress = TableInfo.read(_db, "ShortAddress");
        if (! _infoShortAddress.equals(_existingShortAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "ShortAddress(com.symelor.data.address.local.entities.ShortAddress).\n"
                  + " Expected:\n" + _infoShortAddress + "\n"
                  + " Found:\n" + _existingShortAddress);
        }
        // Reached only when none of the eight comparisons above returned early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "594d868b43233313047f0c2d55d7f219", "158835a7d2f2ee1e80d0fad92b6be630");
    // The database file name comes from the DatabaseConfiguration, and the callback built above
    // decides whether to create, migrate or validate when the file is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not open the file; that happens on the first getWritableDatabase or
    // getReadableDatabase, for example inside clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an AddressCache from the address.cache package; its instance is kept apart from the
   * one shortAddressDao() builds, so each getter reuses only its own DAO.
   */
  @Override
  public com.symelor.data.address.cache.AddressCache cacheDao() {
    // This uses the same pattern and builds one CombinedAddressDaoImpl, which is kept in
    // addressCache.
    if (addressCache != null) {
      return addressCache;
    } else {
      synchronized(this) {
        if(addressCache == null) {
          addressCache = new CombinedAddressDaoImpl(this);
        }
        return addressCache;
      }
    }
  }

  /**
   * Like the other getters, this one builds its DAO only on first use, so a database that never
   * touches bonus data never creates a BonusDao_Impl.
   */
  @Override
  public DataBonusDao dataBonusDao() {
    // This uses the same pattern and builds one BonusDao_Impl, which is kept in dataBonusDao.
    if (dataBonusDao != null) {
      return dataBonusDao;
    } else {
      synchronized(this) {
        if(dataBonusDao == null) {
          dataBonusDao = new BonusDao_Impl(this);
        }
        return dataBonusDao;
      }
    }
  }
}

/*
 * Defines the Room database for address, member, bonus, geofence, showcase and notification data,
 * shared across the process as a single instance. Callers reach each table only through the
 * abstract DAO accessors, which Room implements. getInstance builds the database lazily on the
 * first call. It registers the full migration chain, so an existing on-disk schema is upgraded in
 * place when the database opens.
 */
package com.symelor.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.symelor.data.address.dao.AddressDao
import com.symelor.data.address.dao.DataBonusDao
import com.symelor.data.address.dao.MemberDao
import com.symelor.data.address.cache.AddressCache
import com.symelor.data.geofence.dao.GeofenceDao
import com.symelor.data.notification.dao.NotificationDao
import com.symelor.data.showcase.ShowCaseDao
import com.symelor.data.DatabaseMigrations.migration4To5
import com.symelor.data.DatabaseMigrations.migration5To6
import com.symelor.data.DatabaseMigrations.migration6To7
import com.symelor.data.DatabaseMigrations.migration7To8
import com.symelor.data.DatabaseMigrations.migration8To9
import com.symelor.data.DatabaseMigrations.migration9To10
import com.symelor.data.DatabaseMigrations.migration10To11
import com.symelor.data.DatabaseMigrations.migration11To12
import com.symelor.data.DatabaseMigrations.migration12To13
import com.symelor.data.DatabaseMigrations.migration13To14

abstract class AppDb : RoomDatabase() {

    abstract fun cacheDao(): AddressCache
    abstract fun dataBonusDao(): DataBonusDao
    abstract fun memberDao(): MemberDao
    abstract fun fullAddressDao(): AddressDao
    /**
     * Two DAO types share the name AddressDao, so this one is written fully qualified to tell it
     * apart from the imported one.
     */
    abstract fun shortAddressDao(): com.symelor.data.address.cache.AddressDao
    abstract fun geofenceDao(): GeofenceDao
    abstract fun showCaseDao(): ShowCaseDao
    abstract fun notificationDao(): NotificationDao

    companion object {
        @Volatile
        private var INSTANCE: AppDb? = null

        fun getInstance(context: Context): AppDb {
            // This check skips the lock on every call once the instance exists.
            if (INSTANCE == null) {
                synchronized(this) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each building a database.
                    if (INSTANCE == null) {
                        // Each addMigrations call adds one step. Room strings together the steps
                        // that lead from the stored version to the current one.
                        INSTANCE = Room.databaseBuilder(context, AppDb::class.java, "AppDatabase")
                            .addMigrations(migration4To5)
                            .addMigrations(migration5To6)
                            .addMigrations(migration6To7)
                            .addMigrations(migration7To8)
                            .addMigrations(migration8To9)
                            .addMigrations(migration9To10)
                            .addMigrations(migration10To11)
                            .addMigrations(migration11To12)
                            .addMigrations(migration12To13)
                            .addMigrations(migration13To14)
                            .build()
                    }
                }
            }

            // The non-null assertion holds because the value was set above, and no code shown here
            // clears it.
            return INSTANCE!!
        }
    }
}

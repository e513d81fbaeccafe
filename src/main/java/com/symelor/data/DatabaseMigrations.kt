/*
 * Room schema migrations for versions 4 through 14, each a Migration object that runs raw SQL
 * against the database Room passes in. The public getters return instances held in a private
 * nested object, so callers register the steps without building them. Room chains the registered
 * steps from the device's stored version up to the target, so each step sees the schema the
 * previous one left. Every step wraps its SQL in a try/catch that reports any Throwable to
 * analytics and returns normally, so Room carries on as if the step had completed.
 */
package com.symelor.data

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import analytics.AnalyticsHolder

/**
 * Each getter reads a val of the nested object, so repeated access returns the same Migration
 * instance rather than a new one.
 */
object DatabaseMigrations {

    val migration4To5: Migration
        get() = Migrations.migration4To5

    val migration5To6: Migration
        get() = Migrations.migration5To6

    val migration6To7: Migration
        get() = Migrations.migration6To7

    val migration7To8: Migration
        get() = Migrations.migration7To8

    val migration8To9: Migration
        get() = Migrations.migration8To9

    val migration9To10: Migration
        get() = Migrations.migration9To10

    val migration10To11: Migration
        get() = Migrations.migration10To11

    val migration11To12: Migration
        get() = Migrations.migration11To12

    val migration12To13: Migration
        get() = Migrations.migration12To13

    val migration13To14: Migration
        get() = Migrations.migration13To14

    /**
     * As a Kotlin object, this is initialised on first access, which builds all ten Migration
     * instances at once.
     */
    private object Migrations {

        /**
         * Dropping before creating discards any existing ShortAddress rows, so the table is
         * rebuilt empty with a fixed id primary key and split latitude/longitude columns.
         */
        val migration4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("DROP TABLE IF EXISTS `ShortAddress`")
                    database.execSQL("CREATE TABLE IF NOT EXISTS `ShortAddress` (`id` TEXT NOT NULL, `googleAddress` TEXT NOT NULL, `label` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`id`))")
                } catch (e: Throwable) {
                    // Catching here means a failed statement only gets reported and skips the
                    // statements after it in this step; the database version still advances.
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration5To6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // The column is NOT NULL, so existing address rows rely on the DEFAULT to
                    // receive a status; if this ALTER throws, the ShortAddress change and the
                    // Banner rebuild below are skipped too.
                    database.execSQL("ALTER TABLE FullAddress ADD COLUMN status TEXT NOT NULL DEFAULT ACTIVE")
                    database.execSQL("ALTER TABLE ShortAddress ADD COLUMN status TEXT NOT NULL DEFAULT ACTIVE")
                    // Drop the old table if exists
                    database.execSQL("DROP TABLE IF EXISTS `Banner`")

                    // Create the new table
                    database.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `priorityOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
                } catch (e: Throwable) {
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration6To7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // A DEFAULT is required because adding a NOT NULL column to a table that
                    // already has rows fails without one.
                    database.execSQL("ALTER TABLE Member ADD COLUMN referralCode TEXT NOT NULL DEFAULT \"\"")
                    Log.e("MIGRATION", "SUCCESS")
                } catch (e: Throwable) {
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration7To8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // popUpShownDate is the only nullable column, but the seed rows below still
                    // set it to 0 rather than NULL.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `ShowCaseViewState` (`viewTag` TEXT NOT NULL, `isPopUpShown` INTEGER NOT NULL, `popUpShownDate` INTEGER, PRIMARY KEY(`viewTag`))")
                    // The INSERT has no column list, so its values map by position to viewTag,
                    // isPopUpShown and popUpShownDate; a viewTag already present breaks the
                    // primary key and throws, which aborts the second insert.
                    database.execSQL("INSERT INTO ShowCaseViewState VALUES('checkout-store-non-touch-pick-up',0,0)")
                    database.execSQL("INSERT INTO ShowCaseViewState VALUES('checkout-store-coupon-view',0,0)")
                    Log.e("SHOW_CASE_VIEW_MIG","migrate: success")
                    Log.e("MIGRATION", "SUCCESS")
                } catch (e: Throwable) {
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration8To9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // The old Notification table is removed outright and its rows are not copied
                    // into the new table.
                    database.execSQL("DROP TABLE IF EXISTS `Notification`")
                    // Create the new table
                    database.execSQL("CREATE TABLE IF NOT EXISTS `FireBaseCleverTapNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `valuePair` TEXT NOT NULL)")
                    Log.e("SHOW_CASE_VIEW_MIG","migrate: success")
                    Log.e("MIGRATION", "SUCCESS")
                } catch (e: Throwable) {
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration9To10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Existing addresses get the DEFAULT as their pinCode, because the column is
                    // NOT NULL.
                    database.execSQL("ALTER TABLE FullAddress ADD COLUMN pinCode TEXT NOT NULL DEFAULT \"\"")
                    Log.e("PIN_CODE_MIGRATION","migrate: success")
                    Log.e("MIGRATION", "SUCCESS")
                }catch (e: Throwable){
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration10To11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Banner is rebuilt a second time here, adding the text and storeCodes
                    // columns; dropping first discards any banner rows stored under the version 6
                    // layout.
                    database.execSQL("DROP TABLE IF EXISTS `Banner`")
                    database.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `priorityOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `storeCodes` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    Log.e("BANNER_MODEL_MOD_MIG","migrate: success")
                    Log.e("MIGRATION", "SUCCESS")
                }catch (e: Throwable){
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration11To12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // These ten tables are dropped and nothing is recreated in this step, so their
                    // data is gone after version 12.
                    database.execSQL("DROP TABLE IF EXISTS `Brands`")
                    database.execSQL("DROP TABLE IF EXISTS `Store`")
                    database.execSQL("DROP TABLE IF EXISTS `StoreType`")
                    database.execSQL("DROP TABLE IF EXISTS `Reward`")
                    database.execSQL("DROP TABLE IF EXISTS `RewardCategory`")
                    database.execSQL("DROP TABLE IF EXISTS `RewardImage`")
                    database.execSQL("DROP TABLE IF EXISTS `RecommendedSection`")
                    database.execSQL("DROP TABLE IF EXISTS `SectionRewardMapping`")
                    database.execSQL("DROP TABLE IF EXISTS `Telco`")
                    database.execSQL("DROP TABLE IF EXISTS `TelcoRegion`")
                    Log.e("MIGRATION", "SUCCESS")
                }catch (e: Throwable) {
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration12To13  = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Existing members get the DEFAULT for dummyId and 0 for isDummy; if the first
                    // ALTER throws, isDummy is never added.
                    database.execSQL("ALTER TABLE Member ADD COLUMN dummyId TEXT NOT NULL DEFAULT \"\"")
                    database.execSQL("ALTER TABLE Member ADD COLUMN isDummy INTEGER NOT NULL DEFAULT 0")
                    Log.e("MIGRATION", "SUCCESS")
                }catch (e: Throwable) {
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }

        val migration13To14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    // Both token columns start with the DEFAULT for every existing Member row, so
                    // any stored tokens have to be written after the migration.
                    database.execSQL("ALTER TABLE Member ADD COLUMN access_token TEXT NOT NULL DEFAULT \"\"")
                    database.execSQL("ALTER TABLE Member ADD COLUMN refresh_token TEXT NOT NULL DEFAULT \"\"")
                    Log.e("MIGRATION", "SUCCESS")
                }catch (e: Throwable){
                    AnalyticsHolder.wrapper.logException(e)
                }
            }
        }
    }
}

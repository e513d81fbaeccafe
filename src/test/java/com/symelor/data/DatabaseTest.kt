/*
 * Robolectric tests of the app's Room database through its repositories and DAOs. Every read and
 * write goes through background, which runs the work on the RxJava io scheduler and blocks for the
 * result. One test builds a schema-13 file by hand with plain SQLite and then opens it through the
 * repository, so Room has to migrate it and keep the member row. The other tests round-trip
 * members, short addresses and notifications.
 */
package com.symelor.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.symelor.core.utils.LatLng
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.notification.NotificationRepository
import com.symelor.data.notification.model.FireBaseCleverTapNotification
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.start.FreshProcess

/** The hand-written Room database opens and its DAOs write and read rows (off the main thread, as Room requires). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    @get:Rule val fresh = FreshProcess()
    /**
     * Taken when the test object is built, so each test uses its own application.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * blockingGet rethrows a failure from the block, so a database error fails the test rather
     * than being lost on the io thread.
     */
    private fun <T> background(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun memberRoundTripsWithItsProfileCompletion() {
        val members = MemberRepository(context)
        val member = Member("m1", "9800000000", "tok", "acc", "ref", "Asha", "Rao", "F", null, true,
            "asha@example.com", null, "R1", false, "", false, 20)
        // Two bonus rows are saved alongside the member, one entered and one not.
        background { members.saveMember(member, listOf(DataBonus("email", "10", "entered"), DataBonus("dob", "10", "not_entered"))) }

        val read = background { members.getMemberSingle("m1").blockingGet() }
        assertEquals(member, read)
        assertEquals(33, read.completionPercent)
    }

    @Test
    fun aVersion13DatabaseMigratesAndKeepsItsMember() {
        // The file is made where the app opens its database, with parent directories created first
        // because the databases directory may not exist yet.
        val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("AppDatabase").apply { parentFile?.mkdirs() }, null)
        // This Member table has no access or refresh token columns, which the migration has to
        // add.
        old.execSQL("CREATE TABLE `Member` (`uid` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `token` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `gender` TEXT NOT NULL, `dateOfBirth` TEXT, `receiveNotifications` INTEGER NOT NULL, `emailId` TEXT NOT NULL, `profileImage` TEXT, `referralCode` TEXT NOT NULL, `hasStores` INTEGER NOT NULL, `points` INTEGER NOT NULL, `dummyId` TEXT NOT NULL DEFAULT '', `isDummy` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`uid`))")
        // Values go in column order, so the first name is the fourth value.
        old.execSQL("INSERT INTO Member VALUES ('m9', '98', 'tok', 'Ravi', '', '', NULL, 1, '', NULL, 'R9', 0, 5, '', 0)")
        // The remaining schema-13 tables are created so that only the Member table differs from
        // the current schema.
        for (table in TABLES_13) old.execSQL(table)
        // Sets SQLite's user_version, which Room reads to choose the migration to run.
        old.version = 13
        // Closed so that Room opens the file on its own.
        old.close()

        val member = background { MemberRepository(context).getMemberSingle("m9").blockingGet() }
        assertEquals("Ravi", member.firstName)
        // A column added by the migration reads back empty for a row that existed before it.
        assertEquals("", member.accessToken)
    }

    @Test
    fun countingAnAddressLeavesItStoredAndDeletingRemovesIt() {
        val addresses = ShortAddressLocalSource(context)
        background { addresses.insertShortAddress(ShortAddress("a1", "Powai, Mumbai", "Home", "ACTIVE", LatLng(19.1, 72.9))) }

        assertEquals(1, background { addresses.countById("a1") })
        assertEquals(listOf("a1"), background { addresses.getAllAddresses().blockingGet().map { it.id } })
        // The delete reports the one row it removed.
        assertEquals(1, background { addresses.deleteAddress("a1") })
        assertEquals(0, background { addresses.countById("a1") })
    }

    @Test
    fun anAddressIsFoundByItsLabel() {
        background { ShortAddressLocalSource(context).insertShortAddress(ShortAddress("a1", "Powai, Mumbai", "Home", "ACTIVE", LatLng(19.1, 72.9))) }
        // Queried through the DAO directly, by label rather than by id.
        assertEquals("a1", background { AppDb.getInstance(context).shortAddressDao().getByLabel("Home").blockingGet().id })
    }

    @Test
    fun aNotificationWithNoDataIsReadBackWithNone() {
        val notifications = NotificationRepository(context)
        background { notifications.insert(FireBaseCleverTapNotification(0, emptyList(), emptyList())) }
        // An empty key list reads back as an empty list, not as null.
        assertEquals(emptyList<String>(), background { notifications.getNotifications().blockingGet().single().key })
    }

    /**
     * Member is left out of this list because the migration test creates it separately with a row
     * in it.
     */
    companion object {
        /** The other tables of schema 13, as schema 14 has them. */
        val TABLES_13 = listOf(
            "CREATE TABLE `Banner` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `priorityOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `storeCodes` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `FullAddress` (`uid` TEXT NOT NULL, `flatNumber` TEXT NOT NULL, `buildingName` TEXT NOT NULL, `streetName` TEXT NOT NULL, `localityName` TEXT NOT NULL, `landmark` TEXT NOT NULL, `status` TEXT NOT NULL, `googleAddress` TEXT NOT NULL, `label` TEXT NOT NULL, `pinCode` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`uid`))",
            "CREATE TABLE `DataBonus` (`fieldName` TEXT NOT NULL, `points` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`fieldName`))",
            "CREATE TABLE `FireBaseCleverTapNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `valuePair` TEXT NOT NULL)",
            "CREATE TABLE `ShowCaseViewState` (`viewTag` TEXT NOT NULL, `isPopUpShown` INTEGER NOT NULL, `popUpShownDate` INTEGER, PRIMARY KEY(`viewTag`))",
            "CREATE TABLE `StoreGeofenceModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `radius` REAL NOT NULL, `has_offers` INTEGER NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `ShortAddress` (`id` TEXT NOT NULL, `googleAddress` TEXT NOT NULL, `label` TEXT NOT NULL, `status` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}

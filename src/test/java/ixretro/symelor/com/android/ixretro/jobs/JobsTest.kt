/*
 * Robolectric tests of the app's background jobs: first the job creator's mapping from tag to job
 * class, then each job scheduled through the app's own entry point and run on the test thread.
 * Before each test a local backend starts and its URL goes into a system property. Member u1 is
 * stored there with token tok-u1, and the preferences get the matching token and uid. After each
 * test all job requests are cancelled, the backend stops and the property is cleared. runScheduled
 * is the shared path: it takes the one request under a tag and executes it, and the asserts then
 * read the backend's store and log or the preferences.
 */
package ixretro.symelor.com.android.ixretro.jobs

import android.app.Application
import app.extensions.getPreferences
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import app.address.location.LocationJob
import app.core.inject.MainApplication
import app.start.Screens
import app.start.FreshProcess
import io.reactivex.schedulers.Schedulers
import app.di3.NotificationJob
import app.job.MemberRefreshTokenJob
import com.symelor.data.geofence.repository.GeofenceRepository
import ixretro.symelor.com.android.ixretro.geofence.refresh.GeofenceRefreshJob
import com.google.gson.JsonObject
import ixretro.symelor.com.android.ixretro.firebase.FirebaseService
import ixretro.symelor.com.android.ixretro.firebase.NotificationHelper
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.FirebaseUploadJob
import ixretro.symelor.com.android.ixretro.jobs.notificationLogger.reciver.NotificationDismissReceiver
import ixretro.symelor.com.android.ixretro.member.sync.MemberSyncJob
import ixretro.symelor.com.android.ixretro.notification.NotificationLoggerJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Each job, scheduled the way the app schedules it, runs once against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedInMember() {
        backend = Backend.start()
        // The URL exists only once the backend has started, so this line must follow start().
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        backend.store.put("members", "u1", JsonObject().apply { addProperty("uid", "u1"); addProperty("token", "tok-u1") })
        // The preferences hold the same token as the backend record, prefixed with "Token ", and
        // the same uid u1; commit() writes them synchronously, so they are in place before any job
        // reads them.
        app.getPreferences().edit()
            .putString("authentication_token", "Token tok-u1").putString("member_uid", "u1").commit()
    }

    @After
    fun stopBackend() {
        // Clears every request, so a request left by one test cannot make single() in runScheduled
        // fail in the next.
        JobManager.instance().cancelAll()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /**
     * single() throws when the tag has no request or has more than one, so each call also checks
     * that exactly one was scheduled. The job runs synchronously and its Result is returned.
     */
    private fun runScheduled(tag: String): Job.Result {
        val request = JobManager.instance().getAllJobRequestsForTag(tag).single()
        return JobProxy.Common(app, JobCat("test"), request.jobId).executeJobRequest(request, null)
    }

    @Test
    fun theAppsCreatorMakesTheJobOfEveryTagItSchedules() {
        val jobs = mapOf(
            "AddressLoggerJob" to LocationJob::class, "GeofenceRefreshNow" to GeofenceRefreshJob::class,
            "GeofenceRefreshPeriodic" to GeofenceRefreshJob::class, "MemberSyncJobNow" to MemberSyncJob::class,
            "NotificationLoggerJob" to NotificationLoggerJob::class, "FirebaseUploadJob" to FirebaseUploadJob::class,
            "MemberRefreshTokenJob" to MemberRefreshTokenJob::class, "NotificationUpdateC" to NotificationJob::class)
        // The tag is the assert message, so a failure names the mapping that broke; !! fails for a
        // known tag that yields null.
        jobs.forEach { (tag, job) -> assertEquals(tag, job, AppJobCreator().create(tag)!!::class) }
        assertNull(AppJobCreator().create("NoSuchJob"))
    }

    @Test
    fun geofenceRefreshSavesTheStoresNearTheMember() {
        MainApplication.coreComponent.locationProvider.setLocation(19.1176, 72.9060)
        GeofenceRefreshJob.schedulePeriodic()
        assertEquals(Job.Result.SUCCESS, runScheduled("GeofenceRefreshPeriodic"))
        // the job saves them in the background
        val saved = { GeofenceRepository(app).getAllGeofences().subscribeOn(Schedulers.io()).blockingGet().map { it.id }.sorted() }
        // Each check runs the repository query on the io scheduler and blocks the test thread for
        // its result, polling until at least one geofence is stored.
        Screens.idleUntil(3000) { saved().isNotEmpty() }
        // The ids are sorted, so the order in which they were saved does not matter.
        assertEquals(listOf("st-101", "st-104"), saved())
    }

    @Test
    fun memberRefreshTokenJobStoresTheNewTokens() {
        backend.store.get("members", "u1").addProperty("refresh_token", "ref-u1")
        app.getPreferences().edit().putString("Refresh_Aauthentication_token", "ref-u1").commit()
        MemberRefreshTokenJob.scheduleNow()
        assertEquals(Job.Result.SUCCESS, runScheduled("MemberRefreshTokenJobNow"))
        val member = backend.store.get("members", "u1")
        // The preferences are compared with whatever tokens the backend now holds, so the new
        // values are not written into the test.
        assertEquals(member.get("refresh_token").asString, app.getPreferences().getString("Refresh_Aauthentication_token", ""))
        assertEquals(member.get("access_token").asString, app.getPreferences().getString("Access_Aauthentication_token", ""))
        // and the session the app keeps (its authentication token) still serves the member's jobs
        MemberSyncJob.scheduleNow()
        runScheduled("MemberSyncJobNow")
        // last picks the most recent sync line in the backend log and throws if there is none.
        assertEquals("GET /homedelivery/v1/synctohomedelivery/u1/ -> 200", backend.log().last { "synctohomedelivery" in it })
    }

    @Test
    fun newTokenIsStoredAndUploaded() {
        // The service is built through Robolectric and its onNewToken is called directly; this
        // alone must schedule the upload request.
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("fcm-1")
        assertEquals(Job.Result.SUCCESS, runScheduled("FirebaseUploadJob"))
        assertEquals("fcm-1", backend.store.get("members", "u1").get("fcm_token").asString)
        assertTrue(app.getPreferences().getBoolean("token_sent_to_server", false))
    }

    @Test
    fun deliveredPushIsLoggedOnce() {
        NotificationHelper.init(app)
        NotificationHelper.handleDataMessage(
            mapOf("notificationId" to "77", "type" to "notification", "style" to "small", "title" to "Hi", "message" to "Offers"), app)
        // The inner shadowOf reads the posted notification by id 77, the payload's notificationId;
        // the outer one exposes its content title.
        assertEquals("Hi", shadowOf(shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
            .getNotification(77)).contentTitle)
        assertEquals(Job.Result.SUCCESS, runScheduled("NotificationLoggerJob"))
        val log = backend.store.all("notification_log").single()
        // single() on the log makes "once" part of the check; the pair compares both fields in one
        // assert.
        assertEquals("77" to "DELIVERED", log.get("notificationId").asString to log.get("action").asString)
    }

    @Test
    fun dismissedNotificationIsLogged() {
        val delete = NotificationDismissReceiver.createDeleteIntent(app, "78")
        // savedIntent is the Intent wrapped in the delete PendingIntent, handed straight to
        // onReceive.
        NotificationDismissReceiver().onReceive(app, shadowOf(delete).savedIntent)
        runScheduled("NotificationLoggerJob")
        assertEquals("DISMISSED", backend.store.all("notification_log").single().get("action").asString)
    }

    @Test
    fun deliveredThenDismissedPushLogsBoth() {
        NotificationHelper.init(app)
        NotificationHelper.handleDataMessage(
            mapOf("notificationId" to "79", "type" to "notification", "style" to "small", "title" to "Hi", "message" to "Offers"), app)
        NotificationDismissReceiver().onReceive(app, shadowOf(NotificationDismissReceiver.createDeleteIntent(app, "79")).savedIntent)
        // Delivery and dismissal each leave a request under the same tag, so runScheduled's
        // single() would throw; each request is run here instead.
        JobManager.instance().getAllJobRequestsForTag("NotificationLoggerJob")
            .forEach { JobProxy.Common(app, JobCat("test"), it.jobId).executeJobRequest(it, null) }
        // Sorted, because the order of the requests is not fixed.
        assertEquals(listOf("DELIVERED", "DISMISSED"), backend.store.all("notification_log").map { it.get("action").asString }.sorted())
    }

    @Test
    fun memberSyncFetchesTheProfile() {
        MemberSyncJob.scheduleNow()
        runScheduled("MemberSyncJobNow")
        // Only the request line is matched, so any response status passes, unlike the full match
        // in memberRefreshTokenJobStoresTheNewTokens.
        assertTrue(backend.log().any { it.startsWith("GET /homedelivery/v1/synctohomedelivery/u1/") })
    }
}

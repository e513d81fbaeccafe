/*
 * Delivers each kind of push payload to FirebaseService.onMessageReceived on a background thread
 * and checks the effect: preferences written or cleared, JobManager requests scheduled or
 * cancelled, notifications posted, and, for chat and engagement messages, the screens and uploads
 * that follow. A member session is put in preferences before each test and a Backend serves the
 * requests. After each test every job request is cancelled and the Backend is stopped. A last test
 * drives MIPushReceiver with register and message intents instead of the Firebase service.
 */
package ixretro.symelor.com.android.ixretro.firebase

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import app.core.inject.MainApplication
import app.di.module2.DataProvidersModule
import app.extensions.getPreferences
import app.login.otp.MemberRepositoryImpl
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.google.firebase.messaging.RemoteMessage
import com.symelor.core.miPush.MIPushReceiver
import com.webengage.sdk.android.WebEngage
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.symelor.data.notification.NotificationRepository
import com.symelor.data.repository.model.Member
import io.reactivex.schedulers.Schedulers
import ixretro.symelor.com.android.ixretro.geofence.refresh.GeofenceRefreshJob
import org.junit.After
import app.start.Screens
import app.start.FreshProcess
import com.squareup.picasso.PicassoProvider
import com.symelor.homedelivery.order.home.view.OrdersHomeFragment
import ixretro.symelor.com.android.ixretro.home.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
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
import kotlin.concurrent.thread

/** Each kind of push message, delivered to FirebaseService as FCM does (off the main thread), takes its path. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    /**
     * A getter, so each access reads the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getPreferences()
    /**
     * Lazy, so the service is created at a test's first push, after setup has already stored the
     * session.
     */
    private val service by lazy { Robolectric.buildService(FirebaseService::class.java).create().get() }

    @Before
    fun signedInMember() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
        prefs.edit().putString("authentication_token", "Token tok-u1").putString("member_uid", "u1").commit()
    }

    @After
    fun stopBackend() {
        // Cancels the job requests this test's pushes created before the server goes away.
        JobManager.instance().cancelAll()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    private fun push(vararg data: Pair<String, String>) {
        // Each pair becomes a string extra, which is the form RemoteMessage reads its data from.
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        // Reading the lazy property here creates the service on the calling thread before the
        // worker thread touches it.
        val service = service
        // join() waits for the handler to return, so assertions after push() see its effects.
        thread { service.onMessageReceived(RemoteMessage(bundle)) }.join()
    }

    /**
     * Tags only, as a set, so duplicate requests and job ids do not affect the checks.
     */
    private fun scheduled() = JobManager.instance().allJobRequests.map { it.tag }.toSet()
    /**
     * Looks up a posted notification by the id it was posted under.
     */
    private fun posted(id: Int) = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun remoteLogoutEndsTheSession() {
        push("remoteOperation" to "logout", "version" to "510")
        // An empty default makes a removed token and an emptied token read the same.
        assertEquals("", prefs.getString("authentication_token", ""))
    }

    @Test
    fun remotePrefUpdateIsWritten() {
        // Apart from the operation and version keys, the payload's keys are expected to be written
        // as preferences.
        push("remoteOperation" to "updatePref", "version" to "510", "delivery_banner" to "off")
        assertEquals("off", prefs.getString("delivery_banner", null))
    }

    @Test
    fun remoteRescheduleThenCancelByTag() {
        push("remoteOperation" to "reScheduleJobs", "version" to "510")
        // containsAll allows other jobs to be scheduled as well.
        assertTrue(scheduled().containsAll(setOf("MemberSyncJob", "GeofenceRefreshPeriodic", "MemberRefreshTokenJob")))
        push("remoteOperation" to "cancelAllJob", "version" to "510", "jobTag" to "GeofenceRefreshPeriodic")
        // Cancelling by jobTag removes only that tag, and MemberSyncJob stays scheduled.
        assertTrue("GeofenceRefreshPeriodic" !in scheduled() && "MemberSyncJob" in scheduled())
    }

    @Test
    fun dataMessageIsShownAndEveryMessageSyncsTheMember() {
        // The notificationId field, 41, is the id the notification must be posted under.
        push("notificationId" to "41", "type" to "notification", "style" to "small", "title" to "Fresh mangoes", "message" to "In stock")
        assertEquals("Fresh mangoes", shadowOf(posted(41)).contentTitle)
        // Besides posting, the same message must schedule these four jobs.
        assertTrue(scheduled().containsAll(setOf("MemberSyncJobNow", "MemberRefreshTokenJobNow", "NotificationLoggerJob", "GeofenceRefreshNow")))
    }

    @Test
    fun chatMessageOpensItsChannel() {
        // The chat payload is a JSON string inside a single data field, and its channel URL must
        // end up in the tap intent's query.
        push("notificationId" to "42", "sendbird" to """{"channel":{"channel_url":"ch-9"},"sender":{"name":"Asha"},"message":"Hi"}""")
        assertEquals("Asha:- Hi", shadowOf(posted(42)).contentText)
        assertEquals("ch-9", shadowOf(posted(42).contentIntent).savedIntent.data!!.getQueryParameter("send_bird_channel_id"))
        // Tapped, it opens the orders tab of a member with a delivery address and hands the tab the channel; the
        // chat's waiting dialog goes once the orders are in.
        prefs.edit().putString("selected_address_id", "a1").commit()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Follows at most three screens from the notification's tap intent, and the last must be
        // HomeActivity.
        val home = Screens.follow(shadowOf(posted(42).contentIntent).savedIntent, maxScreens = 3).last() as HomeActivity
        // Waits until the orders request is logged and no dialog is still showing.
        Screens.idleUntil(5000) { backend.log().any { it.startsWith("GET /order/customer/all") } && ShadowDialog.getLatestDialog()?.isShowing != true }
        // Page 3 of homeContainer is the orders tab.
        assertEquals(3, home.binding.homeContainer.currentItem)
        assertEquals("ch-9", home.supportFragmentManager.fragments.filterIsInstance<OrdersHomeFragment>().single().storeId)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun supportChatMessageGoesToTheSupportChat() {
        push("source" to "freshchat_user", "title" to "Support", "body" to "We are on it")
        // This notification's id is the hashCode of a fixed string, not a payload field.
        assertEquals("We are on it", shadowOf(posted("freshchat_support".hashCode())).contentText)
    }

    @Test
    fun engagementPushIsKeptAndReachesTheInboxWithTheNotificationJob() {
        push("wzrk_pid" to "p1", "title" to "Diwali sale", "message" to "Up to 40% off")
        // the login's member update schedules the notification job
        val module = DataProvidersModule()
        val core = MainApplication.coreComponent
        MemberRepositoryImpl(app, module.provideDataHelper(app, core.editor, core.apiService), module.provideMemberDb(app),
            module.provideAddressDb(app), module.provideShortAddressDb(app), module.provideShowCaseViewDb(app),
            module.provideDeliveryLocationProvider(), core.apiService, prefs)
            .updateMemberAndBonus(Member("u1", "9876543210", "tok-u1", "", "", "Asha", "K", "F", null, true, "", null, "R1",
                false, "", false, 0), emptyList()).blockingAwait()
        // single() fails if the update scheduled no NotificationUpdateC request, or more than one.
        val request = JobManager.instance().getAllJobRequestsForTag("NotificationUpdateC").single()
        // Runs the job synchronously through JobProxy.Common rather than waiting for the
        // scheduler, and the kept push must reach the backend's notifications collection.
        assertEquals(Job.Result.SUCCESS, JobProxy.Common(app, JobCat("test"), request.jobId).executeJobRequest(request, null))
        assertTrue(backend.store.all("notifications").any { it.get("title").asString == "Diwali sale" })
        // and, handed over, it is no longer kept (no second upload)
        assertTrue(NotificationRepository(app).getNotifications().subscribeOn(Schedulers.io()).blockingGet().isEmpty())
    }

    @Test
    fun xiaomiPushRegistersAndHandsItsMessagesToWebEngage() {
        // The receiver is called directly, without a broadcast.
        val receiver = MIPushReceiver()
        // The register command carries mi-77, which WebEngage must then report as its registration
        // id.
        receiver.onReceive(app, Intent().putExtra(PushMessageReceiver.EXTRA_COMMAND, MiPushCommandMessage("register", 0, "mi-77")))
        assertEquals("mi-77", WebEngage.get().xiaomiRegistrationId())
        // A message whose JSON names webengage as its source is handed on, so the last payload
        // WebEngage received has id c-5.
        receiver.onReceive(app, Intent().putExtra(PushMessageReceiver.EXTRA_MESSAGE, MiPushMessage("""{"source":"webengage","id":"c-5"}""")))
        assertEquals("c-5", WebEngage.get().received().last()["id"])
    }
}

/*
 * Feeds GeofenceBroadcastReceiver a dwell intent built the way the geofencing client builds one,
 * with the fence parcelled into the geofence-list extra and a triggering location near it. A
 * guest's dwell queues no work. A signed-in member's dwell queues job id 1001, which the test then
 * runs by calling GeofenceHandlerService.onHandleWork reflectively on a background thread. The
 * posted notification must name the store, and its tap intent must open that store's page with
 * data from the Backend.
 */
package ixretro.symelor.com.android.ixretro.geofence

import android.app.Application
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.extensions.getPreferences
import app.start.Screens
import app.start.FreshProcess
import com.google.android.gms.location.Geofence
import com.squareup.picasso.PicassoProvider
import ixretro.symelor.com.android.ixretro.geofence.receiver.GeofenceBroadcastReceiver
import ixretro.symelor.com.android.ixretro.geofence.service.GeofenceHandlerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A dwell in a store's geofence, as the geofencing client delivers it, becomes a "store nearby" notification. */
@RunWith(RobolectricTestRunner::class)
class GeofenceTest {
    @get:Rule val fresh = FreshProcess()
    private lateinit var backend: Backend
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = Backend.start()
        System.setProperty(Backend.URL_PROPERTY, backend.url())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** The intent the geofencing client fires: a dwell in st-101's fence, near it. */
    private fun dwellIntent(): Intent {
        // A 200 m circle with a 60 000 ms loitering delay; the request id st-101 is the store the
        // notification later links to.
        val fence = Geofence.Builder().setRequestId("st-101").setCircularRegion(19.119, 72.882, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setLoiteringDelay(60000)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL).build()
        // The fence's marshalled bytes, which is the form the geofence-list extra carries.
        val parcel = Parcel.obtain().apply { (fence as Parcelable).writeToParcel(this, 0) }
        return Intent(app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = 19.1191; longitude = 72.8821 })
    }

    /** Whether the handler service's work (its job id 1001) is queued. */
    private fun geofenceWorkQueued() = app.getSystemService(JobScheduler::class.java).allPendingJobs.any { it.id == 1001 }

    @Test
    fun aGuestGetsNoGeofenceWork() {
        GeofenceBroadcastReceiver().onReceive(app, dwellIntent())
        // No member_uid or token is in preferences here, so the receiver must queue nothing.
        assertFalse(geofenceWorkQueued())
    }

    @Test
    fun aMemberDwellingNearAStoreIsToldItIsNearby() {
        // The same dwell queues work only once these session keys are stored.
        app.getPreferences().edit().putString("member_uid", "u1").putString("authentication_token", "Token tok-u1").commit()
        val intent = dwellIntent()
        GeofenceBroadcastReceiver().onReceive(app, intent)
        assertTrue(geofenceWorkQueued())

        // the job service handles the work off the main thread
        val service = Robolectric.buildService(GeofenceHandlerService::class.java).create().get()
        // onHandleWork is not public, so it is called through reflection with access turned on.
        val handle = GeofenceHandlerService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        // Runs on a worker thread and joins, so the notification is posted before the checks
        // below.
        thread { handle.invoke(service, intent) }.join()

        // single() demands exactly one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Green Basket is nearby", shadowOf(notification).contentTitle)
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals("st-101", open.data!!.getQueryParameter("store_id"))
        // tapping it opens that store's page, which the stand-in knows
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Follows the notification's intent through the screens it opens, and the last one is the
        // store page.
        val page = Screens.follow(open).last()
        Screens.idleUntil(10_000) { Screens.visibleText(page).contains("Green Basket") }
        assertTrue(Screens.visibleText(page).toString(), Screens.visibleText(page).contains("Green Basket"))
    }
}

/*
 * Handles geofence intents queued from the broadcast receiver on a background worker. Only dwell
 * transitions go further. The first triggering geofence is looked up as a store in the local
 * repository; if that lookup throws, nearby stores are fetched from the API, cached, and matched
 * by request id. A matched store gets a notification that opens its details screen. Dependencies
 * are injected in onCreate before the base class starts handling work, so onHandleWork and the
 * lazy preference values can rely on them.
 */
package ixretro.symelor.com.android.ixretro.geofence.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import analytics.AnalyticsHolder
import app.extensions.toActivityPendingIntent
import app.core.inject.MainApplication
import app.navigation.stores.Details
import ixretro.symelor.com.android.ixretro.R
import ixretro.symelor.com.android.ixretro.util.geofence.getGeofenceErrorMessage
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.symelor.core.utils.isAtLeastOreo
import com.symelor.data.geofence.api.GeofenceApi
import com.symelor.data.geofence.response.GeofenceRequestMap
import com.symelor.data.geofence.repository.GeofenceRepository
import com.symelor.data.geofence.entity.StoreGeofenceModel
import javax.inject.Inject

/**
 * Used to handle the Background Broadcast Intent via the [GeofenceBroadcastReceiver]
 * and show a Push Notification.
 *
 */
class GeofenceHandlerService : JobIntentService() {
    private var component: GeofenceComponent? = null
    @Inject lateinit var geofenceDBP: GeofenceRepository
    @Inject lateinit var prefs: SharedPreferences
    @Inject lateinit var webService: GeofenceApi

    /**
     * Read once on first use, which happens after injection. A missing key gives an empty string,
     * and findNotifiedStore then skips the API call.
     */
    private val authToken: String by lazy { prefs.getString("authentication_token", "").orEmpty() }
    private val memberUid: String by lazy { prefs.getString("member_uid", "").orEmpty() }

    @Suppress("DEPRECATION")
    private fun buildNotification(intent: PendingIntent, title: String, message: String): Notification {
        // This channel id must match the one registered in createChannel, or the notification may
        // not appear on Oreo and later.
        val builder = NotificationCompat.Builder(applicationContext, "channel_geofence")
        builder.apply {
            setSmallIcon(R.drawable.ic_logo_love_local)
            setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            setContentTitle(title)
            setContentText(message)
            setContentIntent(intent)
            // The notification is dismissed once the user taps it.
            setAutoCancel(true)
        }

        return builder.build()
    }

    private fun createChannel(manager: NotificationManager) {
        // Notification channels exist only from Oreo; on earlier versions the notification is
        // posted without one.
        if (!isAtLeastOreo())
            return

        val name = getString(R.string.geofence_notification_channel_title)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel("channel_geofence", name, importance)
        // This runs before every post; registering an existing channel id again does not create a
        // duplicate channel.
        manager.createNotificationChannel(channel)
    }

    private fun postNotification(id: Int, notification: Notification) {
        // If the notification service cannot be obtained, nothing is posted.
        ContextCompat.getSystemService(this, NotificationManager::class.java)?.run {
            createChannel(this)
            notify(id, notification)
        }
    }

    /**
     * Returns null when there is no auth token, no triggering location, no fetched store, or no
     * single store whose id equals the geofence request id.
     */
    private fun findNotifiedStore(event: GeofencingEvent, geofence: Geofence): StoreGeofenceModel? {
        if (authToken.isBlank()) return null
        val location = event.triggeringLocation ?: return null
        // Fetch the latest data afresh from API and save it locally.
        val stores = try {
            // The call blocks the worker thread. Any failure in the request or in mapping the
            // results is caught below.
            webService
                .getGeofenceStores(
                    authToken,
                    memberUid,
                    GeofenceRequestMap(location.latitude, location.longitude, 100, 0L)
                )
                .blockingGet()
                .results
                .map { StoreGeofenceModel(it) }
        } catch (e: Exception) {
            // A failed fetch counts as finding no stores.
            emptyList()
        }
        if (stores.isNotEmpty())
            // Only non-empty results are saved, so a failed fetch leaves the existing cached
            // stores untouched.
            geofenceDBP.saveGeofences(stores)
        // singleOrNull gives null both when no store matches and when more than one store has the
        // same id.
        return stores.singleOrNull { it.id == geofence.requestId }
    }

    private fun showDwellNotification(store: StoreGeofenceModel) {
        // The notification is logged with the store id and name before it is built.
        AnalyticsHolder.instance.logEvent(
            "geofence_entry_notification_shown",
            mapOf("item_id" to store.id, "item_name" to store.name)
        )

        /*
           Suppress any further notifications for the same store (in case user lingers in the
           vicinity)
         */
        val id = store.id.hashCode()

        val contentTitle = getString(R.string.geofence_dwell_title, store.name)
        val message = getString(R.string.geofence_dwell_desc, store.name)
        // Start the Store Details screen for Geofence Notification.
        val intent = Details(
            store.id,
            store.name,
            true,
            true
        ).intent
        val pendingIntent = intent.toActivityPendingIntent(applicationContext)
        // The id is store.id.hashCode(), so a later dwell at the same store replaces its earlier
        // notification instead of adding another.
        postNotification(id, buildNotification(pendingIntent, contentTitle, message))
    }

    override fun onHandleWork(intent: Intent) {
        // Intents without geofencing data produce no event, and the work item ends.
        val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return

        // Error events are reported as exceptions, carrying the message for their error code, and
        // are otherwise dropped.
        if (geofencingEvent.hasError()) {
            AnalyticsHolder.instance.logException(
                IllegalStateException(getGeofenceErrorMessage(this, geofencingEvent.errorCode))
            )
            return
        }

        // Get the transition type
        val geofenceTransition = geofencingEvent.geofenceTransition

        // Enter, exit and any other transition types are logged and dropped here.
        if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_DWELL) {
            Log.e(
                "GeofenceHandlerService",
                getString(R.string.geofence_transition_invalid_type, geofenceTransition)
            )
            return
        }

        // Only the first triggering geofence is used; any others in the same event are ignored.
        val triggeringGeofences: List<Geofence> = geofencingEvent.triggeringGeofences.orEmpty()
        val triggeringGeofence = triggeringGeofences.firstOrNull() ?: return
        val notifiedStore = try {
            // The local lookup is tried first. If it throws, the store is fetched from the API
            // instead, and the work ends when that gives no match.
            geofenceDBP.getGeofenceById(triggeringGeofence.requestId).blockingGet()
        } catch (e: Exception) {
            findNotifiedStore(geofencingEvent, triggeringGeofence) ?: return
        }
        Log.d("GeofenceHandlerService", "Geofence triggered for Store: $notifiedStore")
        when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_DWELL -> showDwellNotification(notifiedStore)
            else -> Log.e("GeofenceHandlerService", "Unknown Geofence Transition: $geofenceTransition")
        }
    }

    override fun onCreate() {
        // This needs to be called first before injecting the component
        this.component = DaggerGeofenceComponent.builder().apply {
            // The graph is built on the application's core component, which must already exist
            // when the service is created.
            coreComponent(MainApplication.coreComponent)
        }.build()
        this.component?.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        // The component reference is released when the service is destroyed.
        this.component = null
        super.onDestroy()
    }

    companion object Launcher {
        /**
         * Unique Job ID for Geofence handler.
         */
        private const val JOB_ID = 1001
        /**
         * Every call uses JOB_ID 1001, so all geofence intents go to the same job queue and are
         * handled one at a time in onHandleWork.
         */
        fun enqueue(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(
                context,
                GeofenceHandlerService::class.java,
                JOB_ID,
                intent
            )
        }
    }
}

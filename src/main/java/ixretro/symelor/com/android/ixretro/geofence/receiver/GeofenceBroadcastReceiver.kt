package ixretro.symelor.com.android.ixretro.geofence.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics.AnalyticsHolder
import app.extensions.getPreferences
import app.extensions.getEmptyString
import ixretro.symelor.com.android.ixretro.geofence.service.GeofenceHandlerService

/**
 * Captures GeofenceEvent Intents and handles it's Data in the [GeofenceHandlerService].
 * Verifies if a User is Logged In before calling the Service.
 *
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /**
     * Only checks login state here; the event itself is handed to the job service for processing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        //Ensure Triggered Geofence is processed only if a User is logged In
        val isLoggedIn = context.getPreferences().getString(
            "member_uid",
            getEmptyString()
        )
        // A missing or blank member uid means no logged-in user, so the event is only logged to
        // analytics and then dropped.
        if(isLoggedIn.isNullOrBlank()) {
            AnalyticsHolder.instance.logEvent("event_geo_fence")
            return
        }

        GeofenceHandlerService.enqueue(context,intent)
    }

    companion object PendingIntentHelper {
        /**
         * Returns the [PendingIntent] to be passed onto the Google Play Services Geofencing API
         * to Add a Geofence.
         */
        fun createPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT returns the same pending intent on every
            // call, so adding geofences again reuses it.
            return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}

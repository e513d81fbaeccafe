/*
 * Receives push messages and new push tokens and hands them to the analytics, chat, engagement and
 * notification handlers. Every message first schedules background refreshes of member data,
 * tokens, address logging and geofences. Then the data payload is routed. Analytics-tracked
 * messages are stored and end processing. Other messages go either to remote operations or to the
 * Sendbird and data-message handlers, with a separate WebEngage check at the end. Token changes
 * are pushed to each messaging SDK.
 */
package ixretro.symelor.com.android.ixretro.firebase

import android.os.Bundle
import android.util.Log
import analytics.AnalyticsHolder
import app.job.MemberRefreshTokenJob
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.FirebaseUploadJob
import ixretro.symelor.com.android.ixretro.member.sync.MemberSyncJob
import com.evernote.android.job.JobRequest
import com.freshchat.consumer.sdk.Freshchat
import ixretro.symelor.com.android.ixretro.geofence.refresh.GeofenceRefreshJob
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.symelor.data.notification.NotificationRepository
import com.symelor.data.notification.model.FireBaseCleverTapNotification
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.webengage.sdk.android.WebEngage

/**
 * Core Firebase service to process push messages.
 * Sendbird and engagement message bundles are translated and passed to corresponding handlers
 */
class FirebaseService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        // Set up before any message arrives, because both the Sendbird and data-message paths
        // below call NotificationHelper.
        NotificationHelper.init(applicationContext)
    }

    private fun toBundle(map: Map<String, String?>?): Bundle {
        // A null payload yields the shared Bundle.EMPTY rather than a new bundle.
        if (map == null) return Bundle.EMPTY

        // Pre-sized to the entry count; each value is copied as a string, and null values are
        // kept.
        val bundle = Bundle(map.size)
        map.entries.forEach {
            bundle.putString(it.key, it.value)
        }
        return bundle
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("FirebaseService", "onMessageReceived: $message")
        // sync user details
        MemberSyncJob.scheduleNow()
        MemberRefreshTokenJob.scheduleNow()
        // and the device's side: the location trail and the geofenced stores around it
        JobRequest.Builder("AddressLoggerJobNow").setUpdateCurrent(true).startNow().build().schedule()
        // These schedules run for every message, including those returned early below.
        GeofenceRefreshJob.scheduleRefreshNow()
        val bundle = toBundle(message.data)
        when {
            // Tracked messages are initialized, persisted and then returned from, so they never
            // reach remote-operation, Sendbird or WebEngage handling.
            AnalyticsHolder.instance.shouldTrackEvent(bundle) -> {
                AnalyticsHolder.instance.initialize(applicationContext, bundle)
                // save notification
                val notificationRepository = NotificationRepository(applicationContext)
                notificationRepository.insert(FireBaseCleverTapNotification(bundle))
                return
            }
            // With no return here, Freshchat messages still continue to the routing below.
            Freshchat.isFreshchatNotification(message) -> Freshchat.handleFcmMessage(applicationContext, message)
        }

        val data = message.data
        //check remote operation
        if (data.containsKey("remoteOperation") && data["version"] ?: "" == "510") {
            RemoteOperationHandler.handleRemoteOperation(data, this)
        } else {
            // handle sendbird logic
            if (data.containsKey("sendbird")) NotificationHelper.handleSendbirdMessage(data, applicationContext)
            else NotificationHelper.handleDataMessage(data, applicationContext)
        }
        // handle webengage notification.
        data.let {
            // Checked independently of the branch above, so a message can reach both a handler and
            // WebEngage.
            if (it.containsKey("source") && "webengage" == it["source"]) {
                //receives push notification
                WebEngage.get().receive(data)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stores the token and schedules its upload before it is shared with the analytics and
        // messaging SDKs below.
        FirebaseUploadJob.storeTokenAndSchedule(token, applicationContext)
        AnalyticsHolder.instance.setUserId(token)
        //Initialize freshchat with fcm token
        Freshchat.getInstance(this).setPushRegistrationToken(token)
        //set registration id to webengage service
        WebEngage.get().setRegistrationID(token)
        //register push token with sendbird
        SendBird.registerPushTokenForCurrentUser(token, PushRegistrationCallback)
    }

    private object PushRegistrationCallback : SendBird.RegisterPushTokenWithStatusHandler {
        override fun onRegistered(status: SendBird.PushTokenRegistrationStatus?, e: SendBirdException?) {
            if (status == SendBird.PushTokenRegistrationStatus.PENDING) {
            }
        }
    }
}

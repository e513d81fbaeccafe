/*
 * Logs notification dismissals. createDeleteIntent builds a broadcast PendingIntent that carries
 * the notification id and targets this receiver. When the system sends that intent, onReceive
 * reads the id and schedules NotificationLoggerJob with DISMISSED.
 */
package ixretro.symelor.com.android.ixretro.jobs.notificationLogger.reciver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ixretro.symelor.com.android.ixretro.notification.NotificationLoggerJob
import ixretro.symelor.com.android.ixretro.notification.data.NotificationAction

/**
 * Receives the delete intent of a posted notification and logs the dismissal.
 */
class NotificationDismissReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the id extra returns early, so nothing is logged for it.
        val notificationId = intent.getStringExtra(KEY_NOTIFICATION_ID) ?: return
        NotificationLoggerJob.scheduleLog(notificationId, NotificationAction.DISMISSED)
    }

    companion object {
        private const val KEY_NOTIFICATION_ID = "notification-id"

        /**
         * One pending intent per notification id, so each notification reports its own dismissal.
         */
        fun createDeleteIntent(context: Context, notificationId: String): PendingIntent {
            val intent = Intent(context, NotificationDismissReceiver::class.java)
                .putExtra(KEY_NOTIFICATION_ID, notificationId)
            // The id's hashCode serves as the request code. FLAG_UPDATE_CURRENT refreshes the
            // extra on an existing matching PendingIntent, and FLAG_IMMUTABLE keeps other senders
            // from changing the intent.
            return PendingIntent.getBroadcast(
                context,
                notificationId.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}

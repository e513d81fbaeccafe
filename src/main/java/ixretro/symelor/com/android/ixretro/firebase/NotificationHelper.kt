/*
 * Turns incoming push data maps into system notifications posted on one channel. init must run
 * first, because it stores the NotificationManager that every posting path uses and creates the
 * channels. Both handlers update the shared notification id, schedule a DELIVERED log and bump the
 * unread count for promotional slugs. They then pass the fields to one of four private builders,
 * chosen by action, type and style. Every builder attaches a delete intent keyed by the current
 * id, and any exception inside the handlers goes to analytics instead of being thrown.
 */
package ixretro.symelor.com.android.ixretro.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ixretro.symelor.com.android.ixretro.R
import ixretro.symelor.com.android.ixretro.jobs.notificationLogger.reciver.NotificationDismissReceiver
import ixretro.symelor.com.android.ixretro.notification.NotificationLoggerJob
import ixretro.symelor.com.android.ixretro.notification.data.NotificationAction
import com.symelor.core.utils.isAtLeastOreo
import analytics.AnalyticsHolder
import app.extensions.getPreferences
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import org.json.JSONObject

/**
 * This helper is used to create single views of data messages
 */
object NotificationHelper {
    /**
     * Set only by init. Any use before init throws UninitializedPropertyAccessException, which the
     * handlers catch and log, so nothing is shown.
     */
    private lateinit var mNotificationManager: NotificationManager
    /**
     * Off/on durations in milliseconds: start at once, vibrate 200, pause 200, vibrate 300. Only
     * the text-style builders set it, and on Oreo and later the channel's vibration setting
     * applies instead.
     */
    private val vibratePattern = longArrayOf(0, 200, 200, 300)

    /**
     * Shared across calls and overwritten by each message that carries a notificationId. A message
     * without one reuses the previous value (1001 at first), so it replaces the notification
     * already shown under that id, and its delivery and dismiss logs reuse that id.
     */
    private var notificationId = 1001

    /**
     * Posts a big-picture notification with no tap action. The image is fetched synchronously on
     * the caller's thread before posting, so a slow server delays the notification.
     */
    private fun showBigPictureNotification(message: String?, imageUrl: String?, title: String?, context: Context) {

        var title = title
        if (title.isNullOrBlank()) {
            // A null or blank title falls back to this fixed text. Each builder repeats the same
            // rule.
            title = "Neighbourly"
        }
        val style = NotificationCompat.BigPictureStyle()
        style.setBigContentTitle(title)
        style.setSummaryText(message)

        // Download the big image and add it to the notification
        val bigPicture: Bitmap? = try {
            // A null imageUrl throws NullPointerException here, which is not an IOException, so it
            // reaches the handler's catch and nothing is posted. An unreachable or malformed URL
            // (MalformedURLException is an IOException) only drops the image.
            val url = URL(imageUrl!!)
            (url.content as InputStream).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // decodeStream returns null for data it cannot decode; the notification is then posted
        // without the picture.
        if (bigPicture != null) {
            style.bigPicture(bigPicture)
        }

        val builder = NotificationCompat.Builder(context, "Notifications")
            .setSmallIcon(R.drawable.ic_logo_love_local)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setAutoCancel(true)
            .setDeleteIntent(NotificationDismissReceiver.createDeleteIntent(context, notificationId.toString()))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_love_local))
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
            .setStyle(style)

        // Posting with an id already on screen replaces that notification.
        mNotificationManager.notify(notificationId, builder.build())
    }

    /**
     * Works like showBigPictureNotification, plus a tap action when deepLink is non-empty. Unlike
     * showDeepLinkNotification, a null deep link still posts the notification, only without a tap
     * action.
     */
    private fun showDeepLinkBigPictureNotification(
        message: String?,
        title: String?,
        deepLink: String?,
        imageUrl: String?,
        context: Context
    ) {

        var title = title
        if (title.isNullOrBlank()) {
            title = "Neighbourly"
        }
        val style = NotificationCompat.BigPictureStyle()
        style.setBigContentTitle(title)
        style.setSummaryText(message)

        // Download the big image and add it to the notification
        val bigPicture: Bitmap? = try {
            val url = URL(imageUrl!!)
            (url.content as InputStream).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (bigPicture != null) {
            style.bigPicture(bigPicture)
        }

        // Request code 0 is used for every deep link. Intents that match in action and data
        // therefore share one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its notificationId
        // extra with the newest value. Different URIs stay separate.
        val pendingIntent: PendingIntent? = if (deepLink != null && deepLink != "") {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(deepLink))
            intent.putExtra("notificationId", notificationId)
            // CLEAR_TASK with NEW_TASK starts the target in a fresh task and drops any activities
            // already in it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, "Notifications")
            .setSmallIcon(R.drawable.ic_logo_love_local)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setAutoCancel(true)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_love_local))
            .setDeleteIntent(NotificationDismissReceiver.createDeleteIntent(context, notificationId.toString()))
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
            .setStyle(style)


        // Open the deep link when the notification is tapped
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }

        mNotificationManager.notify(notificationId, builder.build())
    }

    /**
     * Posts an expandable text notification with no tap action. BigTextStyle shows long messages
     * in full when the notification is expanded.
     */
    private fun showTextNotification(message: String?, title: String?, context: Context) {

        var title = title
        if (title.isNullOrBlank()) {
            title = "Neighbourly"
        }
        val builder = NotificationCompat.Builder(context, "Notifications")
            .setSmallIcon(R.drawable.ic_logo_love_local)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setAutoCancel(true)
            .setVibrate(vibratePattern)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setDeleteIntent(NotificationDismissReceiver.createDeleteIntent(context, notificationId.toString()))
            .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
            .setContentText(message)

        mNotificationManager.notify(notificationId, builder.build())
    }

    /**
     * A null deepLink posts nothing at all. An empty one posts the notification without a tap
     * action.
     */
    private fun showDeepLinkNotification(message: String?, title: String?, deepLink: String?, context: Context) {

        var title = title
        if (title.isNullOrBlank()) {
            title = "Neighbourly"
        }

        if (deepLink != null) {

            val pendingIntent: PendingIntent? = if (deepLink != "") {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(deepLink))
                intent.putExtra("notificationId", notificationId)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                null
            }

            val builder = NotificationCompat.Builder(context, "Notifications")
                .setSmallIcon(R.drawable.ic_logo_love_local)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setAutoCancel(true)
                .setDeleteIntent(NotificationDismissReceiver.createDeleteIntent(context, notificationId.toString()))
                .setVibrate(vibratePattern)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                .setContentText(message)


            // Open the deep link when the notification is tapped
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent)
            }


            mNotificationManager.notify(notificationId, builder.build())
        }
    }

    /**
     * Creates the Notifications channel that all four builders post to. Below Oreo channels do not
     * exist, and the builders' own priority and vibration apply instead.
     */
    private fun createNotificationChannel(context: Context) {
        if (!isAtLeastOreo()) {
            return
        }

        val notification =
            mNotificationManager.getNotificationChannel("Notifications")

        // The channel is created only when absent. An existing channel keeps its settings, so
        // changing the importance, light or vibration here has no effect on devices that already
        // have it.
        if (notification == null) {
            val channel = NotificationChannel(
                "Notifications",
                context.getString(R.string.notification_home_title), NotificationManager.IMPORTANCE_HIGH
            )

            // Configure the notification channel.
            channel.lightColor = Color.GREEN

            channel.enableVibration(true)

            mNotificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Replaces the older PriorityNotifications channel with B2CPriorityNotifications, which plays
     * a packaged sound.
     */
    private fun createPriorityNotificationChannel(context: Context) {
        if (!isAtLeastOreo()) {
            return
        }

        // The delete is attempted on every init. A failure is logged and does not stop the new
        // channel from being created.
        try {
            mNotificationManager.deleteNotificationChannel(
                "PriorityNotifications"
            )
        } catch (e: Exception) {
            AnalyticsHolder.instance.logException(e)
        }

        val notification =
            mNotificationManager.getNotificationChannel("B2CPriorityNotifications")

        if (notification == null) {
            val channel = NotificationChannel(
                "B2CPriorityNotifications",
                context.getString(R.string.priority_notifications), NotificationManager.IMPORTANCE_HIGH
            )

            // The last path segment is the raw resource id of the notification sound
            val soundUri =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + File.pathSeparator + File.separator + File.separator + context.packageName + File.separator + "2131820544")

            // These attributes mark the sound as a notification sonification. Like the sound URI,
            // they are applied only when the channel is first created.
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            channel.setSound(soundUri, attributes)

            // Configure the notification channel.
            channel.lightColor = Color.GREEN

            channel.enableVibration(true)

            mNotificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Entry point for data messages. The id is read first, so the DELIVERED log and the delete
     * intent both use it. The log is scheduled before the slug is parsed, so a message that fails
     * later is still logged as delivered. In the routing, the first matching branch wins: action
     * deep_link is checked before type notification, and any other style leaves the message logged
     * but not shown.
     */
    fun handleDataMessage(messageData: Map<String, String>, context: Context) {

        try {
            if (messageData.containsKey("notificationId")) {
                val notID = messageData["notificationId"]
                // A non-numeric id throws NumberFormatException, which is caught below, so nothing
                // is logged or shown. A null value becomes 0.
                notificationId = notID?.toInt() ?: 0
            }

            NotificationLoggerJob.scheduleLog(notificationId.toString(), NotificationAction.DELIVERED)

            messageData["slug"]?.let {
                // valueOf is case-sensitive and throws on unknown slugs, which drops the whole
                // message. For example, slug "promotional" posts nothing.
                when (NotificationSlug.valueOf(it)) {
                    NotificationSlug.PROMOTIONAL -> {
                        val baseSettings = context.getPreferences()
                        val editor = baseSettings.edit()
                        // Read, increment, write: a stored count of 4 becomes 5. With no stored
                        // value the count starts at 0 and becomes 1.
                        var unreadNotificationCount =
                            baseSettings.getInt("unread_notification_count", 0)
                        editor.putInt(
                            "unread_notification_count",
                            ++unreadNotificationCount
                        )
                        editor.apply()
                    }
                    else -> {
                    }
                }
            }
            when {
                "deep_link" == messageData["action"] && "small" == messageData["style"] -> showDeepLinkNotification(
                    messageData["message"],
                    messageData["title"],
                    messageData["deep_link"],
                    context
                )
                "deep_link" == messageData["action"] && "bigPicture" == messageData["style"] -> showDeepLinkBigPictureNotification(
                    messageData["message"],
                    messageData["title"],
                    messageData["deep_link"],
                    messageData["image_url"],
                    context
                )
                "notification" == messageData["type"] && "small" == messageData["style"] -> showTextNotification(
                    messageData["message"],
                    messageData["title"],
                    context
                )
                "notification" == messageData["type"] && "bigPicture" == messageData["style"] -> showBigPictureNotification(
                    messageData["message"],
                    messageData["image_url"],
                    messageData["title"],
                    context
                )
            }
        } catch (e: Exception) {
            // Every failure in this handler ends here. The message is dropped, and nothing retries
            // it.
            AnalyticsHolder.instance.logException(e)
        }
    }

    /**
     * Handles chat payloads. It takes the same id, delivery log and slug steps as
     * handleDataMessage, then builds a deep-link text notification from the JSON in the sendbird
     * field. A message without that field is logged but not shown.
     */
    fun handleSendbirdMessage(messageData: Map<String, String>, context: Context) {
        try {
            if (messageData.containsKey("notificationId")) {
                val notID = messageData["notificationId"]
                notificationId = notID?.toInt() ?: 0
            }

            NotificationLoggerJob.scheduleLog(
                notificationId.toString(),
                NotificationAction.DELIVERED
            )

            messageData["slug"]?.let {
                when (NotificationSlug.valueOf(it)) {
                    NotificationSlug.PROMOTIONAL -> {
                        val baseSettings = context.getPreferences()
                        val editor = baseSettings.edit()
                        var unreadNotificationCount =
                            baseSettings.getInt("unread_notification_count", 0)
                        editor.putInt(
                            "unread_notification_count",
                            ++unreadNotificationCount
                        )
                        editor.apply()
                    }
                    else -> {
                    }
                }
            }

            messageData["sendbird"]?.let { json ->
                val jsonObject = JSONObject(json)
                // channel and channel_url are required. get throws JSONException when either is
                // missing, and the casts throw when the types differ; both are caught below.
                val channel = jsonObject.get("channel") as JSONObject
                val channelUrl = channel.get("channel_url") as String
                // Both the title and the name prefix come from sender.name, and a sender object
                // without a name throws JSONException. With no sender object, message "hi" becomes
                // title "Neighbourly Shop" and text "Admin:- hi".
                val title = jsonObject.optJSONObject("sender")?.getString("name")
                    ?: "Neighbourly Shop"
                val adminName = jsonObject.optJSONObject("sender")?.getString("name") ?: "Admin"
                val msg = jsonObject.get("message") as String

                val message = "$adminName:- $msg"

                // This link is never empty, so the notification always gets a tap action.
                val deepLink = "symelor://santa/home?key_page_no=3&send_bird_channel_id=$channelUrl"
                showDeepLinkNotification(message, title, deepLink, context)
            }

        } catch (e: Exception) {
            AnalyticsHolder.instance.logException(e)
        }
    }

    /**
     * Must run before either handler. If the system service is unavailable, the manager stays
     * unset and later messages fail inside their handlers.
     */
    fun init(context: Context) {

        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        if (manager != null) {
            mNotificationManager = manager
            createNotificationChannel(context)
            createPriorityNotificationChannel(context)
        }
    }
}

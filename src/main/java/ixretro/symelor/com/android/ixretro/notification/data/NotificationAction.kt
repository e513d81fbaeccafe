/*
 * Names the two notification log events, each with its event name string.
 */
package ixretro.symelor.com.android.ixretro.notification.data

enum class NotificationAction(private val eventName: String) {
    DISMISSED("notificationDismissed"),
    DELIVERED("notificationDelivered")
}

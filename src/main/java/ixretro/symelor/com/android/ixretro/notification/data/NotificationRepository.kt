/*
 * Contract for reporting a notification action and getting back a success flag.
 */
package ixretro.symelor.com.android.ixretro.notification.data

interface NotificationRepository {

    fun performAction(notificationId: String, action: NotificationAction): Boolean

}

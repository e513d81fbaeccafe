/*
 * Contract for reporting a notification's delivery or dismissal to the server, each as a
 * Completable.
 */
package ixretro.symelor.com.android.ixretro.notification.data

import io.reactivex.Completable

interface NotificationRemoteSource {

    fun deliverNotification(notificationId: String): Completable

    fun dismissNotification(notificationId: String): Completable

}

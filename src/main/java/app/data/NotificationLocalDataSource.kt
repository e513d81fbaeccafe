/*
 * Contract for the local notification store: one call reads stored notifications, the other takes
 * a list of them back.
 */
package app.data

import com.symelor.data.notification.model.FireBaseCleverTapNotification
import io.reactivex.Completable
import io.reactivex.Single

interface NotificationLocalDataSource {
    fun getNotifications(): Single<List<FireBaseCleverTapNotification>>
    fun deleteFireBaseCleverTapNotificationList(entities: List<FireBaseCleverTapNotification>): Completable
}

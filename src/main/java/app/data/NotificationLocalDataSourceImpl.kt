/*
 * Adapts the notification database object to the local data source contract, exposing its reads
 * and writes as Rx types.
 */
package app.data

import com.symelor.data.notification.model.FireBaseCleverTapNotification
import io.reactivex.Completable
import io.reactivex.Single

class NotificationLocalDataSourceImpl(private val dbp: com.symelor.data.notification.NotificationRepository) : NotificationLocalDataSource {
    override fun deleteFireBaseCleverTapNotificationList(entities: List<FireBaseCleverTapNotification>): Completable =
            Completable.create {
                dbp.insertAll(entities)
                it.onComplete()
            }

    override fun getNotifications(): Single<List<FireBaseCleverTapNotification>> = dbp.getNotifications()

}

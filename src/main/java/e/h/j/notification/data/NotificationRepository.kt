/*
 * A contract for loading notification pages and pushing Result updates of the loaded list to
 * observers of a subject.
 */
package e.h.j.notification.data

import app.network.Result
import e.h.j.notification.model.NotificationEntity
import io.reactivex.subjects.PublishSubject

interface NotificationRepository {

    fun getNotificationsSubject(): PublishSubject<Result<List<NotificationEntity>>>

    fun loadNotifications(offset: Long, reload: Boolean)
}

/*
 * A contract for fetching one page of notifications by page size and offset, as a Single of a
 * paginated envelope.
 */
package e.h.j.notification.data

import app.api.envelope.PaginationEnvelope
import com.symelor.data.notification.model.NotificationPayload
import io.reactivex.Single

interface NotificationRemoteSource {
    fun getNotifications(limit: Long, offset: Long): Single<PaginationEnvelope<NotificationPayload>>
}

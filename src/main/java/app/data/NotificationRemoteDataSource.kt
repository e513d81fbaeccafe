/*
 * Contract for sending one notification's key/value map to the server.
 */
package app.data

import io.reactivex.Single

interface NotificationRemoteDataSource {
    fun fetchNotifications(map: Map<String,String>): Single<Unit>
}

/*
 * Blocking sync: reads stored notifications, posts each to the server in order, then passes the
 * list to the local store.
 */
package app.data

import com.evernote.android.job.Job.Params
import com.evernote.android.job.Job.Result

class NotificationRepositoryImpl(private val remote: NotificationRemoteDataSource,
                                 private val local: NotificationLocalDataSource)
    : NotificationRepository {


    override fun runSync(params: Params): Result {
        return local.getNotifications().map {
            it.forEach {
                // Keys and values are stored as parallel lists
                val key = mutableMapOf<String,String>()
                // valuePair needs at least key.size entries; otherwise indexing throws and the run
                // fails.
                for (x in 0 until it.key.size) {
                    key[it.key[x]] = it.valuePair[x]
                }
                remote.fetchNotifications(key)
                    .blockingGet()

            }
            return@map it
        }
            .map(local::deleteFireBaseCleverTapNotificationList)
            .map {
                it.blockingAwait()
                return@map (Result.SUCCESS)
            }.onErrorReturn {
                return@onErrorReturn Result.FAILURE
            }.blockingGet()
    }
}

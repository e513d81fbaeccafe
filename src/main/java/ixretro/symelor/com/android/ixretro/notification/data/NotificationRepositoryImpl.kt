package ixretro.symelor.com.android.ixretro.notification.data

import app.api.errors.AuthTokenException
import io.reactivex.exceptions.CompositeException

class NotificationRepositoryImpl(private val remote: NotificationRemoteSource) :
    NotificationRepository {

    /**
     * Blocks the calling thread until the call finishes, so keep it off the main thread.
     */
    override fun performAction(notificationId: String, action: NotificationAction): Boolean =
        try {
            val error =
                when (action) {
                    NotificationAction.DISMISSED -> remote.dismissNotification(notificationId)
                    NotificationAction.DELIVERED -> remote.deliverNotification(notificationId)
                }.blockingGet()

            // Any thrown exception also yields false; only a missing token yields true.
            if(error is CompositeException) error.exceptions.first() is AuthTokenException
            else false
            
        } catch (e: Exception) {
            // silent fail fast
            false
        }

}

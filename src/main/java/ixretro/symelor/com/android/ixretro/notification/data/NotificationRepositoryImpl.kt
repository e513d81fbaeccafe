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

            // blockingGet gives null when the call completed; of the errors only a missing token
            // yields true, and a thrown exception yields false.
            if(error is CompositeException) error.exceptions.first() is AuthTokenException
            else error == null
            
        } catch (e: Exception) {
            // silent fail fast
            false
        }

}

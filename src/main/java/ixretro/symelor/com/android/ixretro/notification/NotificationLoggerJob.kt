/*
 * Reports a user action on a notification to the server as a background job. scheduleLog stores
 * the notification id and the action name in the job extras under two private keys. onRunJob reads
 * them back, injects the repository from NotificationLoggerComponentHolder, performs the action
 * and clears the component. The boolean from performAction decides SUCCESS or FAILURE. No path
 * returns RESCHEDULE, so failed logs are not retried by this job.
 */
package ixretro.symelor.com.android.ixretro.notification

import ixretro.symelor.com.android.ixretro.notification.data.NotificationAction
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRepository
import ixretro.symelor.com.android.ixretro.notification.di.NotificationLoggerComponent
import ixretro.symelor.com.android.ixretro.notification.di.NotificationLoggerComponentHolder
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import javax.inject.Inject

class NotificationLoggerJob : Job() {
    @get:JvmName("componentLazy")
    private val component by lazy {
        NotificationLoggerComponentHolder.getComponent()
    }

    @Inject
    lateinit var repository: NotificationRepository

    override fun onRunJob(params: Params): Result {

        getComponent()
                .inject(this)

        // A missing id or action ends the run as FAILURE before the repository is called.
        val notificationId = params.extras.getString(PARAM_NOTIFICATION_ID, null)
                ?: return Result.FAILURE

        val logAction = params.extras.getString(PARAM_LOG_ACTION, null)
                ?: return Result.FAILURE

        // valueOf needs an exact enum name. scheduleLog writes action.name, so a round trip
        // restores the same value, while any other string throws IllegalArgumentException.
        val result = repository.performAction(notificationId, NotificationAction.valueOf(logAction))

        NotificationLoggerComponentHolder.clearComponent()

        return if (result) Result.SUCCESS else Result.FAILURE
    }

    private fun getComponent(): NotificationLoggerComponent = component


    companion object NotificationLoggerJobFactory {


        /**
         * Needs a connection. The execution window is given in milliseconds, here 1 to 30. A
         * pending request under this tag is kept, and each call schedules its own request.
         */
        fun scheduleLog(notificationId: String, action: NotificationAction): Int {

            return JobRequest.Builder("NotificationLoggerJob")
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setExecutionWindow(1, 30)
                    .setUpdateCurrent(false)
                    .setExtras(PersistableBundleCompat().apply {
                        putString(PARAM_NOTIFICATION_ID, notificationId)
                        putString(PARAM_LOG_ACTION, action.name)
                    })
                    .build()
                    .schedule()

        }

        /**
         * These keys are shared by scheduleLog and onRunJob; changing one side alone makes every
         * run fail at the null checks.
         */
        private const val PARAM_NOTIFICATION_ID = "notification-id"
        private const val PARAM_LOG_ACTION = "log-action"

    }
}

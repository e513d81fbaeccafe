/*
 * Logs an action taken on a notification through a background job: enqueueLog packs the
 * notification id and the action's enum name into input data under a connected-network constraint,
 * and doWork reads them back, converts the name with valueOf, and returns success only when
 * repository.log reports it.
 */
package ixretro.symelor.com.android.ixretro.jobs.notificationLogger

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import javax.inject.Inject
import unnamed.AppWorkManager
import unnamed.NetworkConstraints
import unnamed.NetworkType
import unnamed.NotificationAction
import unnamed.NotificationLogRepository
import unnamed.NotificationLoggerFactory
import unnamed.NotificationLoggerInjector
import unnamed.OneTimeRequest

class NotificationLoggerWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    @Inject
    lateinit var repository: NotificationLogRepository

    private val injector: NotificationLoggerInjector by lazy {
        NotificationLoggerFactory.create()
    }

    override fun doWork(): Result {
        // Must come before repository is used, since the lateinit field is set only by this call.
        injector.inject(this)

        val notificationId = inputData.getString("notification-id")
        val action = inputData.getString("log-action")

        // A missing key gives a failure with no retry; enqueueLog always sets both keys.
        if (notificationId == null || action == null) {
            return Result.failure()
        }

        // Reverses action.name from enqueueLog; a name that matches no constant makes valueOf
        // throw rather than return a failure.
        val notificationAction = NotificationAction.valueOf(action)
        val successful = repository.log(notificationId, notificationAction)


        return if (successful) Result.success()
        else Result.failure()
    }

    companion object {
        fun enqueueLog(context: Context,  notificationId: String,  action: NotificationAction) {
            val constraints = NetworkConstraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = Data.Builder()
                .putString("notification-id",notificationId)
                .putString("log-action",action.name)
                .build()


            OneTimeRequest.Builder(NotificationLoggerWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()
                .also { request ->
                    AppWorkManager.instance(context).enqueue(request)
                }
        }
    }
}

/*
 * Refreshes a member's session token in the background through WorkManager, either on a 36-hour
 * repeating schedule or once on demand, and both need a network connection. The two companion
 * functions mark their requests with an is_periodic flag in the input data, and doWork reads that
 * flag to choose its result. doWork first asks a lazily created TokenRefresher to refresh, then
 * checks login state through repo. A logged-in member gives success; otherwise a one-time run
 * fails at once, while a periodic run retries until runAttemptCount passes 3.
 */
package com.symelor.auth.job

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import unnamed.AppContainer
import unnamed.MemberRepo
import unnamed.TokenRefresher

class MemberRefreshTokenWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    lateinit var repo: MemberRepo

    companion object {
        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()


            val inputData = Data.Builder().apply {
                put("is_periodic", true)
            }.build()

            // The request repeats every 36 hours with a 15-minute flex window, so each run falls
            // within the last 15 minutes of its period.
            val req = PeriodicWorkRequest
                .Builder(
                    MemberRefreshTokenWorker::class.java,
                    36L,
                    TimeUnit.HOURS,
                    15L,
                    TimeUnit.MINUTES
                )
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag("MemberRefreshTokenWorker")
                .build()

            // KEEP leaves an already scheduled unique chain in place, so repeated calls neither
            // reset the 36-hour timer nor add copies.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "MemberRefreshTokenWorker_unique",
                    ExistingPeriodicWorkPolicy.KEEP,
                    req
                )
        }

        fun enqueueNow(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val inputData = Data.Builder().apply {
                put("is_periodic", false)
            }.build()


            val req = OneTimeWorkRequest
                .Builder(MemberRefreshTokenWorker::class.java)
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag("MemberRefreshTokenWorkerNow")
                .build()

            // This is a plain enqueue, not unique work, so each call adds another independent run.
            WorkManager.getInstance(context).enqueue(req)
        }
    }

    private object RepoProvider : () -> TokenRefresher {
        override fun invoke(): TokenRefresher {
            return AppContainer.instance.createRefresher()
        }
    }

    /**
     * The refresher is built from the app container on first access, so it is created only when
     * doWork first runs.
     */
    private val repo_ by lazy(RepoProvider)

    override suspend fun doWork(): Result {
        // The default is false, so a request without the flag is treated as one-time and fails
        // instead of retrying.
        val isPeriodic = inputData.getBoolean("is_periodic", false)

        repo_.refresh(this)

        if(repo.isLoggedIn()){
            AppContainer.instance.logRefresh()
            return Result.success()
        }

        if (!isPeriodic) {
            AppContainer.instance.logRefresh()
            return Result.failure()
        }

        // runAttemptCount is 0 on the first run, so a periodic run that stays logged out retries
        // on attempts 0 through 3 and fails on attempt 4.
        if (runAttemptCount > 3) {
            AppContainer.instance.logRefresh()
            return Result.failure()
        }

        return Result.retry()
    }
}

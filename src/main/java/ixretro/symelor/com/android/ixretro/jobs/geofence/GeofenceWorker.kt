/*
 * Runs one geofence processing pass in the background: the lazily built injector fills repo,
 * repo.process() does the work, and its Boolean decides the result, with a retry only for runs
 * whose input marks them as periodic.
 */
package ixretro.symelor.com.android.ixretro.jobs.geofence

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import javax.inject.Inject
import unnamed.GeofenceInjector
import unnamed.GeofenceRepository
import unnamed.GeofenceRepositoryFactory

class GeofenceWorker(context: Context,
                     params: WorkerParameters) : CoroutineWorker(context, params) {


    @Inject
    lateinit var repo: GeofenceRepository

    private val injector: GeofenceInjector by lazy {
        GeofenceRepositoryFactory.injector()
    }


    override suspend fun doWork(): Result {
        val isWorkerPeriodic = inputData.getBoolean("is_periodic", false)

        // Must run before repo is read, because the lateinit field stays unset until this call
        // fills it.
        injector.inject(this)

        return if (repo.process()) {
            GeofenceRepositoryFactory.reset()
            Result.success()
        } else {
            when {
                !isWorkerPeriodic -> {
                    GeofenceRepositoryFactory.reset()
                    Result.failure()
                }
                // runAttemptCount starts at 0, so a periodic run that keeps failing is retried on
                // counts 0 to 3 and fails at count 4; the factory is not reset before a retry.
                runAttemptCount > 3 -> {
                    GeofenceRepositoryFactory.reset()
                    Result.failure()
                }
                else -> Result.retry()
            }
        }
    }

    companion object {

    }
}

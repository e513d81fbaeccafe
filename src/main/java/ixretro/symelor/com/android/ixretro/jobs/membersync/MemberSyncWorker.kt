/*
 * Schedules and runs member synchronisation: enqueueNow adds a one-time run and enqueuePeriodic an
 * hourly one, both requiring a connected network and passing an "is_periodic" flag that doWork
 * reads to decide whether a failed repo.process() may be retried. The injector fills repo before
 * processing, and MemberSyncRepositoryFactory.reset() is called whenever the run ends in success
 * or failure, but not when it asks for a retry.
 */
package ixretro.symelor.com.android.ixretro.jobs.membersync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.AppWorkManager
import unnamed.ExistingPolicy
import unnamed.MemberSyncInjector
import unnamed.MemberSyncRepository
import unnamed.MemberSyncRepositoryFactory
import unnamed.NetworkConstraints
import unnamed.NetworkType
import unnamed.OneTimeRequest
import unnamed.PeriodicRequest

class MemberSyncWorker(context: Context,
                       params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var repo: MemberSyncRepository


    private val injector: MemberSyncInjector by lazy {
        MemberSyncRepositoryFactory.injector()
    }

    override suspend fun doWork(): Result {
        val isWorkerPeriodic = inputData.getBoolean("is_periodic", false)

        // Fills the lateinit repo; reading repo before this call throws.
        injector.inject(this)

        return if (repo.process()) {
            MemberSyncRepositoryFactory.reset()
            Result.success()
        } else {
            when {
                // Runs from enqueueNow carry the flag as false, so their failure is final at once.
                !isWorkerPeriodic -> {
                    MemberSyncRepositoryFactory.reset()
                    Result.failure()
                }
                // With runAttemptCount starting at 0, a periodic run that keeps failing retries on
                // counts 0 to 3 and gives up at count 4, so it gets at most five attempts.
                runAttemptCount > 3 -> {
                    MemberSyncRepositoryFactory.reset()
                    Result.failure()
                }
                else -> Result.retry()
            }
        }
    }

    companion object {

        fun enqueueNow(context: Context) {
            val constraints = NetworkConstraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val inputData = Data.Builder()
                .putBoolean("is_periodic",false)
                .build()

            OneTimeRequest.Builder(MemberSyncWorker::class.java)
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag("MemberSyncWorkerNow")
                .build()
                .also {
                    AppWorkManager.instance(context)
                        .enqueue(it)
                }
        }

        fun enqueuePeriodic(context: Context) {
            val constraints = NetworkConstraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val inputData = Data.Builder()
                .putBoolean("is_periodic",true)
                .build()


            PeriodicRequest
                .Builder(MemberSyncWorker::class.java, 1L, TimeUnit.HOURS, 1L, TimeUnit.MINUTES)
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag("MemberSyncWorker")
                .build()
                .also {
                    // The fixed name "MemberSyncWorker_unique" ties every call of this method to
                    // one named periodic job, and ExistingPolicy.KEEP is what AppWorkManager gets
                    // for handling a job already scheduled under that name.
                    AppWorkManager.instance(context)
                        .enqueueUniquePeriodicWork("MemberSyncWorker_unique", ExistingPolicy.KEEP, it)
                }
        }
    }
}

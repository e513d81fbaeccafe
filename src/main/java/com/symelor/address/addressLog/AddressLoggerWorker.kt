/*
 * Background WorkManager job that checks the repository for pending addresses and turns the answer
 * into a work result. Pending addresses mean success, one-off runs without them fail, and periodic
 * runs retry before failing.
 */
package com.symelor.address.addressLog

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import unnamed.AddressLoggerFactory
import unnamed.AddressRepository

class AddressLoggerWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    companion object
    @Inject
    lateinit var repo: AddressRepository
    private val logger by lazy { AddressLoggerFactory.createLogger() }

    override suspend fun doWork(): Result {
        // A missing key reads as false, so runs without this flag count as one-off.
        val isPeriodic = inputData.getBoolean("is_periodic", false)
        logger.inject(this)
        // The repo is lateinit, so reading it before assignment throws.
        val hasPendingAddresses = repo.hasPendingAddresses()
        return when {
            hasPendingAddresses -> {
                AddressLoggerFactory.log()
                return Result.success()
            }
            (isPeriodic.not()) -> {
                AddressLoggerFactory.log()
                return Result.failure()
            }
            (runAttemptCount <= 3) -> Result.retry()
            else -> {
                // Reached by periodic runs once runAttemptCount is 4 or more, after retries at
                // counts 0 through 3.
                AddressLoggerFactory.log()
                return Result.failure()
            }
        }
    }
}

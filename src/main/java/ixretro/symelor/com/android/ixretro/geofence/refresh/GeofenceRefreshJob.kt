/*
 * Runs the geofence refresh as a background job and schedules it either once right away or
 * periodically. Each run injects the refresher from GeofenceComponentHolder, calls refresh, then
 * clears the holder so the next run builds a new component. The Boolean result maps to SUCCESS or
 * FAILURE.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh

import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceRefresher
import ixretro.symelor.com.android.ixretro.geofence.refresh.di.GeofenceComponentHolder
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GeofenceRefreshJob : Job() {

    @Inject
    lateinit var repository: GeofenceRefresher

    private val component by lazy { GeofenceComponentHolder.getComponent() }

    override fun onRunJob(params: Job.Params): Result {
        // This must run before repository is read, or the lateinit field throws.
        component.inject(this)

        val refreshed = repository.refresh()
        GeofenceComponentHolder.clear()

        return if (refreshed) Result.SUCCESS else Result.FAILURE
    }

    companion object JobScheduler {
        private const val TAG_REFRESH_NOW = "GeofenceRefreshNow"
        private const val TAG_REFRESH_PERIODIC = "GeofenceRefreshPeriodic"

        fun scheduleRefreshNow(): Int = JobRequest.Builder(TAG_REFRESH_NOW)
                .startNow()
                .build()
                .schedule()

        /**
         * The job has a 30-minute period with a 5-minute flex and runs only on a connected
         * network. setUpdateCurrent replaces an already scheduled job with this tag rather than
         * adding a second one.
         */
        fun schedulePeriodic(): Int = JobRequest.Builder(TAG_REFRESH_PERIODIC)
                .setPeriodic(TimeUnit.MINUTES.toMillis(30), TimeUnit.MINUTES.toMillis(5))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule()
    }
}

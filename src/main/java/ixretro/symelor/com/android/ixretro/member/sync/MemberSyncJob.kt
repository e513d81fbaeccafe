/*
 * Runs the member sync as an android-job Job and schedules it. Each run injects the repository
 * from the RoutesComponents graph and delegates to sync. It then clears the components before
 * returning the result. Two tags exist, an immediate one-off and an hourly periodic request, so
 * scheduling one does not replace the other.
 */
package ixretro.symelor.com.android.ixretro.member.sync

import ixretro.symelor.com.android.ixretro.app.routes.RoutesComponents
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberSyncRepository
import ixretro.symelor.com.android.ixretro.job.sync.di.MemberSyncInjector
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MemberSyncJob: Job() {

    @get:JvmName("componentLazy")
    private val component by lazy {
        RoutesComponents.memberSyncInjector()
    }

    @Inject
    lateinit var repo: MemberSyncRepository

    override fun onRunJob(params: Params): Result {

        // Injection must happen before repo is read; repo is lateinit and would throw otherwise.
        getComponent()
                .inject(this)

        val result = repo.sync(params)
        RoutesComponents.clearComponents()
        return result
    }

    private fun getComponent(): MemberSyncInjector = component


    companion object MemberSyncJobFactory {

        fun scheduleNow(): Int {
            return JobRequest.Builder("MemberSyncJobNow")
                    .setUpdateCurrent(true)
                    .startNow()
                    .build()
                    .schedule()
        }

        fun schedulePeriodic(): Int {

            return JobRequest.Builder("MemberSyncJob")
                    .setPeriodic(TimeUnit.MINUTES.toMillis(60), TimeUnit.MINUTES.toMillis(5))
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setUpdateCurrent(true)
                    .build()
                    .schedule()
        }
    }

}

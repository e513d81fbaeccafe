/*
 * Runs the member token refresh as a background job. Each run injects its dependencies, hands the
 * job's params to the sync handler and then drops the refresh component. The companion schedules
 * either an immediate one-off run or a periodic run that needs a network connection.
 */
package app.job

import app.auth.di.AuthComponents
import app.job.member.MemberSyncHandler
import app.job.module.JobInjector
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MemberRefreshTokenJob : Job() {
    @field:Inject
    lateinit var repo: MemberSyncHandler

    private val injector: JobInjector by lazy {
        AuthComponents.memberRefreshComponent
    }

    override fun onRunJob(jobParams: Params): Result {
        injector.inject(this)
        // The job's own params are passed on, not the callback argument
        val result=repo.runSync(params)
        // The component is cleared after every run, so inject must come before runSync each time
        // to get a fresh graph.
        AuthComponents.clearMemberRefreshComponent()
        return result
    }

    companion object{

        fun scheduleNow(): Int {
            // setUpdateCurrent(true) replaces a pending request with the same tag instead of
            // queueing a second one.
            return JobRequest.Builder("MemberRefreshTokenJobNow").setUpdateCurrent(true).startNow().build().schedule()
        }

        fun schedule(): Int {
            return JobRequest.Builder("MemberRefreshTokenJob")
                .setPeriodic(TimeUnit.HOURS.toMillis(36), TimeUnit.HOURS.toMillis(24))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule()
        }
    }
}

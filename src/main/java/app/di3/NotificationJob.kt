/*
 * Job entry point for the notification sync: each run injects the repository from the holder's
 * update component, runs the sync, then clears that component.
 */
package app.di3

import app.di.component.NotificationJobInjector
import app.data.NotificationRepository
import app.network2.ComponentHolder
import com.evernote.android.job.Job
import com.evernote.android.job.Job.Params
import com.evernote.android.job.Job.Result
import javax.inject.Inject

class NotificationJob: Job() {

    @Inject
    lateinit var repo: NotificationRepository

    private val injector: NotificationJobInjector by lazy { ComponentHolder.getUpdateComponent() }

    override fun onRunJob(params: Params): Result {
        this.getComponent().inject(this)
        val result = repo.runSync(params)
        // Runs after runSync returns, so repo stays usable for the whole sync.
        ComponentHolder.clearUpdateComponent()
        return result
    }

    private fun getComponent(): NotificationJobInjector = injector
}

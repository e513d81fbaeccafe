/*
 * Contract for running one location-logging pass and reporting its Job.Result.
 */
package app.address.location.repo

import com.evernote.android.job.Job

interface LocationRepo {
    fun execute(params: Job.Params): Job.Result
}

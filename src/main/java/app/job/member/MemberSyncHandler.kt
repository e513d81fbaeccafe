/*
 * Contract for the job's work: one sync run turns the job parameters into the result the job
 * scheduler acts on.
 */
package app.job.member

import com.evernote.android.job.Job

interface MemberSyncHandler {
    fun runSync(params: Job.Params): Job.Result
}

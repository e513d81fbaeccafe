/*
 * Fetches the member synchronously, stores it locally and maps any exception to a job result.
 */
package ixretro.symelor.com.android.ixretro.jobs.membersync.data

import android.util.Log
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.symelor.data.repository.model.Member

class MemberSyncRepositoryImpl(
        private val remote: MemberRemoteStore,
        private val local: MemberLocalStore) : MemberSyncRepository {

    override fun sync(params: Job.Params): Job.Result {
        return try {
            // blockingGet blocks the job thread and rethrows the Rx error, so the catch below
            // receives the CompositeException.
            val response = remote.fetchMembers().blockingGet()
            local.saveMembers(Member(response), response.profileCompletionStatus)
            Job.Result.SUCCESS
        } catch (error: Exception) {
            Log.e("MemberSyncRepo", "err", error)

            val result: Job.Result

            // Transient jobs are never rescheduled from here.
            if (params.isTransient) {
                result = Job.Result.FAILURE
            } else {
                // Stop retrying once the job has failed more than three times
                if (params.failureCount > 3) {
                    JobManager.instance().cancel(params.id)
                    result = Job.Result.FAILURE
                } else {
                    result = Job.Result.RESCHEDULE
                }
            }
            result
        }
    }

}

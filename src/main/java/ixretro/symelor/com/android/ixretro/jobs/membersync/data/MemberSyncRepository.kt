/*
 * Runs one member sync for a scheduled job and reports its outcome.
 */
package ixretro.symelor.com.android.ixretro.jobs.membersync.data

import com.evernote.android.job.Job

interface MemberSyncRepository {
    fun sync(params: Job.Params): Job.Result
}

/*
 * Contract for one synchronous notification sync run driven by a scheduled job.
 */
package app.data

import com.evernote.android.job.Job.Params
import com.evernote.android.job.Job.Result

interface NotificationRepository {

    fun runSync(params: Params): Result
}

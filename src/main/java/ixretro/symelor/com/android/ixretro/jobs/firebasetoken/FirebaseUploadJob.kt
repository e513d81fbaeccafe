/*
 * Saves a new push token to preferences, marks it unsent and schedules an immediate upload job;
 * when that job runs, it builds and injects a Dagger component, asks the repository to upload the
 * stored token, then drops the component. The tag given to JobRequest.Builder is the one
 * AppJobCreator maps back to this class, so the two strings must stay equal.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken

import android.content.Context
import androidx.core.content.edit
import app.extensions.getPreferences
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.di.FirebaseUploadComponents
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository.FirebaseUploadRepository
import javax.inject.Inject

class FirebaseUploadJob : Job() {

    private val component by lazy {
        FirebaseUploadComponents.getComponent()
    }

    @Inject
    lateinit var repository: FirebaseUploadRepository

    @Inject
    lateinit var disposables: io.reactivex.disposables.CompositeDisposable

    override fun onRunJob(params: Job.Params): Job.Result {
        // Has to run before repository is read, because reading a lateinit field that was never
        // set throws.
        component.inject(this)

        val isSuccess = repository.uploadPendingToken()
        // Dropping the cached component makes the next run build a new graph, and with it a new
        // remote that reads the current auth token and member uid.
        FirebaseUploadComponents.clearInstance()
        return if (isSuccess) Job.Result.SUCCESS else Job.Result.FAILURE
    }

    companion object {

        fun storeTokenAndSchedule(newToken: String, context: Context) {

            val saveToken = { token: String ->
                context.getPreferences().edit {
                    putString("firebase_token", token)
                }
            }

            val clearTokenSentFlag = {
                context.getPreferences().edit {
                    putBoolean("token_sent_to_server", false)
                }
            }

            saveToken(newToken)
            // Resetting the flag keeps the new token counted as unsent until the repository marks
            // it sent after a successful upload.
            clearTokenSentFlag()
            scheduleJob()
        }

        fun scheduleIfPlayServicesAvailable(context: Context) {
            val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            // When Play services reports anything other than SUCCESS, no job is scheduled.
            if (resultCode != ConnectionResult.SUCCESS) {

            } else {
                scheduleJob()
            }
        }

        private fun scheduleJob(): Int {
            val jobRequestBuilder = JobRequest.Builder("FirebaseUploadJob")
            jobRequestBuilder.startNow()

            return jobRequestBuilder.build()
                    .schedule()
        }
    }
}

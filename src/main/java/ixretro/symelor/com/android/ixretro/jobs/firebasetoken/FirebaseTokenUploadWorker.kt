package ixretro.symelor.com.android.ixretro.jobs.firebasetoken

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.android.gms.common.ConnectionResult
import javax.inject.Inject
import unnamed.AppWorkManager
import unnamed.CompositeDisposable
import unnamed.OneTimeRequest
import unnamed.PlayServicesAvailability
import unnamed.PrefsProvider
import unnamed.TokenRepository
import unnamed.TokenRepositoryFactory
import unnamed.TokenUploader

class FirebaseTokenUploadWorker(context: Context,
                                params: WorkerParameters) : CoroutineWorker(context, params) {

    @Inject
    lateinit var repository: TokenRepository

    @Inject
    lateinit var injector: CompositeDisposable

    private val uploader: TokenUploader by lazy {
        TokenRepositoryFactory.uploader()
    }


    /**
     * repository is lateinit and is read right after upload(this), so it must be set by then, or
     * sync() throws UninitializedPropertyAccessException.
     */
    override suspend fun doWork(): Result {
        uploader.upload(this)
        val success = repository.sync()
        // reset() runs on both outcomes, before the result is returned.
        TokenRepositoryFactory.reset()

        // A failed sync ends as failure, not retry, so another upload waits for the next enqueue.
        return if (success) Result.success()
        else Result.failure()
    }

    companion object {
        /**
         * Schedules a one-time job that uploads the FCM token to the backend server.
         * */
        fun enqueueUpload() {
            // There is no network constraint and no unique name, so each call adds another
            // request.
            val uploadWorker = OneTimeRequest.Builder(FirebaseTokenUploadWorker::class.java)
                .addTag("FirebaseUploadWorker")
                .build()

            AppWorkManager.instance().enqueue(uploadWorker)
        }

        /**
         * Token sent by FCM can be considered to have been rotated.
         *
         * The sent token that is stored in the Shared Preference can be considered
         * stale; we need to factor this into our application state.
         *
         * We begin the process of uploading this new `token` to our API by
         * scheduling the [FirebaseTokenUploadWorker].
         *
         * @param newToken the token that has been rotated
         * @param context used to access the shared preferences
         * */
        fun onNewToken(newToken: String, context: Context) {
            // Both prefs writes come before scheduling, so the prefs already hold the new token
            // marked unsent when the upload is queued.
            storeToken(context, newToken)
            markTokenUnsent(context)

            enqueueUpload()
        }


        /**
         * Store the [newToken] in SharedPreferences.
         * */
        private fun storeToken(context: Context, newToken: String) =
            PrefsProvider.get(context)
                .edit()
                .putString("firebase_token", newToken)
                .apply()

        /**
         *  Allows us to keep track of if the token has been sent to the backend.
         * */
        private fun markTokenUnsent(context: Context) =
            PrefsProvider
                .get(context)
                .edit()
                .putBoolean("token_sent_to_server", false)
                .apply()

        /**
         * Schedules the upload only when Google Play Services is available on the device.
         *
         * @param context used to check the availability of Google Play Services
         * */
        fun enqueueIfPlayServices(context: Context) {
            val availableOnDevice = PlayServicesAvailability.instance()
                .isAvailable(context)

            // Any status other than SUCCESS, such as missing or outdated services, skips
            // scheduling without notice.
            if (availableOnDevice != ConnectionResult.SUCCESS ) {
                return
            }

            enqueueUpload()
        }
    }
}

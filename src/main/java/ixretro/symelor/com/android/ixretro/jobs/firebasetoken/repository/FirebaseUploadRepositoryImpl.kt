/*
 * Reads the stored push token, uploads it and then runs a member sync, blocking the calling thread
 * for both. Only an empty token or a failed upload gives false.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.extensions.getStringOrEmpty

class FirebaseUploadRepositoryImpl(
    private val prefs: SharedPreferences,
    private val remote: FirebaseUploadRemote
) : FirebaseUploadRepository {

    /**
     * Read from preferences on every access, so a token stored after this object was built is
     * still seen.
     */
    private val firebaseToken: String
        get() = prefs.getStringOrEmpty("firebase_token")

    override fun uploadPendingToken(): Boolean {

        return if (firebaseToken.isEmpty()) false else {
            uploadToken(firebaseToken)
        }
    }

    private fun uploadToken(firebaseToken: String): Boolean {
        return try {
            // blockingAwait rethrows the upload error, which skips the sync and the sent flag, so
            // false is returned and the flag stays false.
            remote.uploadToken(firebaseToken).blockingAwait()
            syncMember()
            markTokenSent()
            true
        } catch (e: Exception) {
            false
        }
    }

    @SuppressLint("CheckResult")
    private fun syncMember() {
        try {
            // A failed sync is only logged, so the upload still counts as successful.
            remote.syncMember().blockingGet()
        } catch (e: Exception) {
            Log.e("FirebaseUploadRepo", "syncMember", e)
        }
    }

    private fun markTokenSent() {
        prefs.edit {
            putBoolean("token_sent_to_server", true)
        }
    }
}

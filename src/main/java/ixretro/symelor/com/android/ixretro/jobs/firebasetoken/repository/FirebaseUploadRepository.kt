/*
 * Contract for sending the stored push token, which returns whether the upload succeeded.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository

interface FirebaseUploadRepository {
    fun uploadPendingToken(): Boolean
}

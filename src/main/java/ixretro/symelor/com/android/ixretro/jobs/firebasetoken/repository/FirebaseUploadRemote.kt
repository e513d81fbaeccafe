/*
 * Network side of the upload: sending the push token, then syncing the member.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository

import io.reactivex.Single

interface FirebaseUploadRemote {

    fun uploadToken(token: String): io.reactivex.Completable

    fun syncMember(): Single<kotlin.Unit>
}

package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository

import h.a.s

interface FirebaseUploadRemote {

    /**
     * Completes when the token is accepted; failures come through the returned stream.
     */
    fun uploadToken(token: String): h.a.b

    fun syncMember(): s<kotlin.Unit>
}

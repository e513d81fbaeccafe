package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.api

import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.model.request.FirebaseTokenRequest
import o.p.l_2
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path

interface FirebaseWebService {

    /**
     * {uid} is filled from memberUid; the stored auth token is sent as the Authorization header as
     * is.
     */
    @l_2("https://apionlinedelivery.example/homedelivery/v1/synctohomedelivery/{uid}/")
    fun syncToken(
            @Header("Authorization") token: String,
            @Path("uid") memberUid: String,
            @Body request: FirebaseTokenRequest
    ): h.a.b
}

/*
 * Retrofit description of the single call that sends a member's push token and device id to the
 * server.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.api

import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.model.request.FirebaseTokenRequest
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path

interface FirebaseWebService {

    /**
     * An absolute URL here overrides Retrofit's base URL, and {uid} is filled from memberUid.
     */
    @PUT("https://apionlinedelivery.example/homedelivery/v1/synctohomedelivery/{uid}/")
    fun syncToken(
            @Header("Authorization") token: String,
            @Path("uid") memberUid: String,
            @Body request: FirebaseTokenRequest
    ): io.reactivex.Completable
}

/*
 * Declares Retrofit calls to the delivery backend, each returning an RxJava Single that emits the
 * parsed response or an error. Every endpoint uses an absolute URL. The four calls after signup
 * share one synced-member path keyed by uid and differ by HTTP method and body: a GET reads the
 * member, and the PUTs send a profile, a language request, or multipart form fields with an
 * optional image. The authenticated calls pass the access token unchanged as the Authorization
 * header value.
 */
package com.symelor.data.remote.api

import com.symelor.data.auth.model.SetPinRequest
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.remote.model2.ProfileUpdateMap
import com.symelor.data.remote.model2.RefreshTokenRequest
import com.symelor.data.remote.model2.RefreshedTokensRemote
import com.symelor.data.remote.model2.UpdateLanguageRequest
import com.symelor.data.remote.model2.UpdateProfileAddByRetailerRequest
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface RemoteApi {


    /**
     * The absolute URL overrides any Retrofit base URL. Kotlin callers that omit code send the
     * default value. The customer-id header carries the member uid.
     */
    @POST("https://backend.delivery.example/auth/refresh-token")
    fun refreshToken(
        @Header("client-code") code: String = "charmander",
        @Header("customer-id") memberUid: String,
        @Body request: RefreshTokenRequest
    ): Single<RefreshedTokensRemote>

    @POST("https://api.delivery.example/homedelivery/v1/dummysignup/")
    fun signUpDummy(@Body request: SetPinRequest): Single<MemberResponse>

    @GET("https://api.delivery.example/homedelivery/v1/synctohomedelivery/{uid}/")
    fun fetchSynced(
        @Header("Authorization") accessToken: String,
        @Path("uid") uid: String
    ): Single<MemberResponse>

    @PUT("https://api.delivery.example/homedelivery/v1/synctohomedelivery/{uid}/")
    fun putSyncedMember(
        @Header("Authorization") accessToken: String,
        @Path("uid") uid: String,
        @Body request: UpdateProfileAddByRetailerRequest
    ): Single<MemberResponse>

    /**
     * Uses the same URL and method as putSyncedMember, and only the body type differs. No member
     * is returned to the caller.
     */
    @PUT("https://api.delivery.example/homedelivery/v1/synctohomedelivery/{uid}/")
    fun putSyncedAddress(
        @Header("Authorization") accessToken: String,
        @Path("uid") uid: String,
        @Body request: UpdateLanguageRequest
    ): Single<Unit>


    /**
     * Sends the map entries as form parts alongside the image part, and Retrofit leaves a null
     * image part out of the request.
     */
    @Multipart
    @PUT("https://api.delivery.example/homedelivery/v1/synctohomedelivery/{uid}/")
    fun uploadProfileImage(
        @Header("Authorization") accessToken: String,
        @Path("uid") uid: String,
        @PartMap params: ProfileUpdateMap,
        @Part imagePart: MultipartBody.Part?
    ): Single<MemberResponse>


}

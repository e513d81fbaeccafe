/*
 * Retrofit interface for the sign-in flow and related customer calls, where each method returns an
 * RxJava Single that emits one parsed body or an error. Most paths are absolute URLs, which
 * Retrofit uses instead of the base URL, while getMember's leading-slash path resolves against the
 * root of the base URL's host. sendOtp posts the phone number and login posts the OTP, while
 * signUp and resetPassword send a SetPinRequest with the same Request-Id and Otp header pair.
 * Calls that need authorization take the token as an explicit Authorization header parameter
 * rather than from shared state.
 */
package com.symelor.data.auth.api

import com.symelor.data.auth.model.EnrolledStatus
import com.symelor.data.auth.model.LeadIdPatchRequest
import com.symelor.data.auth.model.LogMarketingLeadsQueryRequest
import com.symelor.data.auth.model.LogUserDeviceRequest
import com.symelor.data.auth.model.MarketingLeadsQueryResponse
import com.symelor.data.auth.model.OtpRequestBody
import com.symelor.data.auth.model.SetPinRequest
import com.symelor.data.auth.model.SubmitOtpRequestBody
import com.symelor.data.auth.model.UserStat
import com.symelor.data.remote.model2.MData
import com.symelor.data.remote.model2.MemberDataResponse
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {

    @POST("https://session-server.example/auth/login")
    fun login(@Body body: SubmitOtpRequestBody): Single<MData>

    @POST("https://store-server.example/homedelivery/v1/signup/")
    fun signUp(
        @Header("Request-Id") requestId: String,
        @Header("Otp") otp: String,
        @Body body: SetPinRequest
    ): Single<MemberResponse>

    @POST("https://store-server.example/homedelivery/v1/resetpassword/")
    fun resetPassword(
        @Header("Request-Id") requestId: String,
        @Header("Otp") otp: String,
        @Body body: SetPinRequest
    ): Single<MemberResponse>

    @POST("https://session-server.example/auth/send-otp")
    fun sendOtp(@Body body: OtpRequestBody): Single<Unit>

    /**
     * Retrofit substitutes the number into the path and URL-encodes it, and EnrolledStatus.isNew
     * then tells whether the member exists.
     */
    @GET("/djangoauxiliary/v1/member/{number}")
    fun getMember(@Path("number") number: String): Single<EnrolledStatus>

    @POST("https://store-server.example/homedelivery/v1/utmleads/")
    fun logMarketingLead(@Body requestBody: LogMarketingLeadsQueryRequest): Single<MarketingLeadsQueryResponse>

    /**
     * Addresses a lead by id in the path, and the MarketingLeadsQueryResponse from
     * logMarketingLead carries such an id.
     */
    @PATCH("https://store-server.example/homedelivery/v1/utmleads/{leadId}")
    fun patchMarketingLead(
        @Path("leadId") id: String,
        @Body patchRequest: LeadIdPatchRequest
    ): Single<Unit>

    @POST("https://store-server.example/homedelivery/v1/entitydevicelog")
    fun logUserDevice(
        @Header("Authorization") token: String,
        @Body requestBody: LogUserDeviceRequest
    ): Single<Unit>

    @GET("https://store-server.example/homedelivery/v1/curtomerbasestat/{id}")
    fun getCustomerStatus(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Single<UserStat>

    @GET("https://store-server.example/homedelivery/v1/synccustomer/{uid}")
    fun syncCustomer(
        @Path("uid") uid: String,
    ): Single<Unit>
}

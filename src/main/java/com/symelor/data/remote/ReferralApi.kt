/*
 * Retrofit endpoint that posts a referral code and expects no response body.
 */
package com.symelor.data.remote

import com.symelor.data.remote.model.ReferralRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReferralApi {

    /**
     * Retrofit uses an absolute URL as given, ignoring the base URL. The caller supplies both
     * headers on every call.
     */
    @POST("https://api.shop.example/homedelivery/v1/logreferralcode/")
    fun logReferralCode(
        @Header("Authorization") authorization: String,
        @Header("Customer-Id") customerId: String,
        @Body request: ReferralRequest
    ): Single<Unit>
}

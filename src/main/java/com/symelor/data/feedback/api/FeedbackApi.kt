/*
 * Retrofit call that posts customer feedback to an absolute URL, with the authorisation and
 * customer id sent as headers.
 */
package com.symelor.data.feedback.api

import com.symelor.data.feedback.model.FeedbackPostRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedbackApi {
    @POST("https://backend.example/homedelivery/v1/customerfeedback/")
    fun postFeedback(@Header("Authorization") authorizationToken: String,
                     @Header("Customer-Id") customerId: String,
                     @Body request: FeedbackPostRequest): Single<Unit>
}

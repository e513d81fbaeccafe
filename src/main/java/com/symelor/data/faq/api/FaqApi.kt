/*
 * Retrofit interface for the FAQ calls, which return RxJava Singles and take Authorization and
 * Customer-Id headers on each method. The categories call needs only the headers. A categoryId
 * from it selects the questions to fetch, and a FaqQuestionAddressRequest reports whether a
 * question helped.
 */
package com.symelor.data.faq.api

import app.network.model.ResultEnvelope

import com.symelor.data.faq.model.FaqCategoryNetworkModel
import com.symelor.data.faq.model.FaqQuestionAddressRequest
import com.symelor.data.faq.model.FaqQuestionsNetworkModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface FaqApi {
    /**
     * Emits Unit, so callers learn only whether the update succeeded or failed.
     */
    @PUT("https://api.shop.example/homedelivery/v1/btocfaqhelpupdate/")
    fun updateFaqHelpful(
        @Header("Authorization") authToken: String,
        @Header("Customer-Id") customerId: String,
        @Body request: FaqQuestionAddressRequest
    ): Single<Unit>

    /**
     * categoryId travels as a query parameter, not in the path.
     */
    @GET("https://api.shop.example/homedelivery/v1/btocfaq/")
    fun getFaqQuestions(
        @Header("Authorization") authToken: String,
        @Header("Customer-Id") customerId: String,
        @Query("categoryId") categoryId: String
    ): Single<ResultEnvelope<FaqQuestionsNetworkModel>>

    @GET("https://api.shop.example/homedelivery/v1/btocfaqaggregated/")
    fun getFaqCategories(
        @Header("Authorization") authToken: String,
        @Header("Customer-Id") customerId: String
    ): Single<ResultEnvelope<FaqCategoryNetworkModel>>
}

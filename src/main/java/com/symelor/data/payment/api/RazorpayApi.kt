/*
 * Declares Retrofit calls for creating and confirming a payment customer on one host and for
 * fetching downtime on another. Each call returns an RxJava Single that emits one parsed body or
 * an error. Every path is an absolute URL, so Retrofit ignores the configured base URL for these
 * calls.
 */
package com.symelor.data.payment.api

import com.symelor.data.cart.remote.model.CreateOrderDataWrapper
import com.symelor.data.cart.remote.model.VerificationOrderDataWrapper
import com.symelor.data.delivery.order.OrderPaymentRequest
import com.symelor.data.downtime.model.DowntimeRezorpayData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RazorpayApi {

    @POST("https://backend.example/payment/razorpay/customer/create")
    fun createCustomer(
        @Header("x-access-token") authToken: String,
        @Body paymentOrder: OrderPaymentRequest
    ): Single<CreateOrderDataWrapper>

    @GET("https://backend.example/payment/razorpay/customer/success")
    fun confirmCustomer(
        @Header("x-access-token") accessToken: String,
        @Query("razorpayOrderId") razorpayOrderId: String
    ): Single<VerificationOrderDataWrapper>

    /**
     * Unlike the two calls above, this one sends its credential in the Authorization header, not
     * x-access-token, and passes the value through exactly as given.
     */
    @GET("https://api.example/homedelivery/v1/razorpaydowntime/")
    fun getRazorpayDowntime(
        @Header("Authorization") authorization: String
    ): Single<DowntimeRezorpayData>
}

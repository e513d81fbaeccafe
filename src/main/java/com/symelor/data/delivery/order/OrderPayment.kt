/*
 * Payment details of an order, read by Gson and marked java.io.Serializable so instances can be
 * written with Java serialization.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization succeeds only if razorPay is null or its type is also Serializable. The
 * amounts default to 0.0 when their keys are absent.
 */
data class OrderPayment(
    @SerializedName("payableAmount")
    val payableAmt: Double = 0.0,

    @SerializedName("billAmount")
    val billAmount: Double = 0.0,

    @SerializedName("mode")
    val mode: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("razorpay")
    val razorPay: RazorrPayData? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("deliveryAmount")
    val deliveryAmount: Double = 0.0,
) : Serializable

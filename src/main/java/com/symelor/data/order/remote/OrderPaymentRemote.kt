/*
 * Carries an order's payment block, read by Gson from the key named in each @SerializedName.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

/**
 * All amounts are whole Ints. razorpay_payment_id keeps its underscore name in Kotlin but reads
 * the key razorpayPaymentId.
 */
data class OrderPaymentRemote(
    @SerializedName("status")
    val status: String?,

    @SerializedName("mode")
    val mode: String?,

    @SerializedName("totalBill")
    val totalBill: Int,

    @SerializedName("deliveryAmount")
    val deliveryAmount: Int,

    @SerializedName("overallDiscount")
    val overallDiscount: Int,

    @SerializedName("razorpayPaymentId")
    val razorpay_payment_id: String?,

    @SerializedName("transactionId")
    val transactionId: String?,

    @SerializedName("billBeforeDiscount")
    val billBeforeDiscount: Int
)

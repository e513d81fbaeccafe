/*
 * Groups a Razorpay transaction ID with a digital payment method and its transaction ID.
 */
package com.symelor.data.order.model

data class OrderPaymentDigital(
    val razorPayTransactionID: String,
    val digitalPaymentMethod: String,
    val digitalPaymentTransactionId: String
)

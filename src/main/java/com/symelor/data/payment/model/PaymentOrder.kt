/*
 * Gson-mapped payment order with store branding, a description, the currency and nested customer
 * details.
 */
package com.symelor.data.payment.model

import com.google.gson.annotations.SerializedName

/**
 * id is read from the orderId key. amountInPaise is a non-null Long, so Gson leaves it 0 when the
 * key is absent; for example, 12345 means 123.45 rupees.
 */
data class PaymentOrder(
    @SerializedName("orderId")
    var id: String?,

    @SerializedName("amountInPaise")
    var amountInPaise: Long,

    @SerializedName("storeName")
    var storeName: String?,

    @SerializedName("storeLogo")
    var storeLogo: String?,

    @SerializedName("orderDescription")
    var orderDescription: String?,

    @SerializedName("currency")
    var currency: String?,

    @SerializedName("customerDetails")
    var customerDetails: CustomerDetails?
)

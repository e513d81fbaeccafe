/*
 * Carries a razorpayOrderId, customer details, store and company names and logos, currency and
 * storeId as strings, plus the amount as a Long.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every nested type, including CustomerDetails, must stay Serializable, or Java serialization of
 * this object throws NotSerializableException.
 */
data class PaymentDetails(
    @SerializedName("razorpayOrderId")
    val razorpayOrderId: String?,
    @SerializedName("customer_details")
    val customer_details: CustomerDetails?,
    @SerializedName("storeLogo")
    val storeLogo: String?,
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("companyName")
    val companyName: String?,
    @SerializedName("companyLogo")
    val companyLogo: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("amountInPaise")
    val amountInPaise: Long
) : Serializable

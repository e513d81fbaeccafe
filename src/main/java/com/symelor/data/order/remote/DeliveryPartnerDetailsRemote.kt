/*
 * Holds a delivery partner's details for one order as parsed by Gson; some Kotlin names differ
 * from their JSON keys, as riderName reads "name" and riderPhoneNumber reads "phoneNumber".
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName
import com.symelor.data.delivery.order.RiderETARemote

/**
 * Every field except isTrackAbleByCustomer is nullable, and the promised time and ETAs stay as raw
 * strings, apart from riderETA, which is a nested type.
 */
data class DeliveryPartnerDetailsRemote(
    @SerializedName("name") val riderName: String?,
    @SerializedName("phoneNumber") val riderPhoneNumber: String?,
    @SerializedName("trackURL") val trackURL: String?,
    @SerializedName("riderETA")val riderETA: RiderETARemote?,
    @SerializedName("promisedDeliveryTime")val promisedDeliveryTime: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("isTrackAbleByCustomer")val isTrackAbleByCustomer: Boolean,
    @SerializedName("orderDeliveryStatus")val orderDeliveryStatus: String?,
    @SerializedName("sfxOrderReason")val sfxOrderReason: String?,
    @SerializedName("customerETA")val customerETA: String?,
    @SerializedName("sellerETA")val sellerETA: String?
)

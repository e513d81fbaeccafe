/*
 * Mirrors a home delivery cart as Gson reads it from JSON: dates stay unparsed strings, money
 * values are Doubles, and counts and the id are Longs. Each applied offer comes as a Boolean flag
 * next to a nullable offer model, and nothing in the class ties the two, so a true flag does not
 * by itself guarantee the model is present.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName
import com.symelor.data.offer2.AppExclusiveNetworkModel
import com.symelor.data.offer2.ScratchCardNetworkModel

data class HomeDeliveryCart(
        @SerializedName("createdOn") val cartCreateDate: String?,
        @SerializedName("orderSessionId") val orderSessionId: String?,
        @SerializedName("id") val id: Long,
        @SerializedName("modifiedOn") val cartModifiedDate: String?,
        @SerializedName("productCount") val productCount: Long,
        @SerializedName("billAmount") val billAmount: Double,
        @SerializedName("totalPayableAmount") val totalPayableAmount: Double,
        @SerializedName("codDeliveryCharge") val codDeliveryCharge: Double,
        @SerializedName("scratchCardApplied") val scratchCardApplied: Boolean,
        @SerializedName("appExclusiveOfferApplied") val appExclusiveApplied: Boolean,
        @SerializedName("appExclusiveOffer") val appExclusiveOffer: AppExclusiveNetworkModel?,
        @SerializedName("scratchCard") val scratchCard: ScratchCardNetworkModel?,
        @SerializedName("deliveryPreference") val checkoutPreference: String?,
        @SerializedName("totalSavingAmount") val totalSavingAmount: Double
)

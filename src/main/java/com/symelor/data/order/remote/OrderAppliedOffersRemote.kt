/*
 * Describes one offer applied to an order, with minimum spend, discount value and overall discount
 * as Double amounts, plus optional name, description and offer type.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

data class OrderAppliedOffersRemote (
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("minimumSpendAmount") val minimumSpendAmount: Double,
    @SerializedName("discountValue") val discountValue: Double,
    @SerializedName("overallDiscount") val overallDiscount: Double,
    @SerializedName("description")val description: String?,
    @SerializedName("offerType") val offerType: String?,
)

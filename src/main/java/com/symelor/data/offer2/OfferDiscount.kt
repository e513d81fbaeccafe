/*
 * Gson model of one discount offer, linking an id and offer type to a Store and a primary
 * OfferProduct.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName
import com.symelor.data.offer.OfferProduct
import com.symelor.data.offer.Store

data class OfferDiscount(
    @SerializedName("id")
    val id: String?,
    @SerializedName("store")
    val store: Store?,
    @SerializedName("primaryProduct")
    val primaryProduct: OfferProduct?,
    @SerializedName("offerType")
    val offerType: String?,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("discount")
    val discount: Double,
)

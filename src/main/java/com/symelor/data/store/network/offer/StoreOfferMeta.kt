/*
 * Price breakdown of an offer: discounted price, MRP and discount amount, all non-null doubles
 * read from snake_case keys.
 */
package com.symelor.data.store.network.offer

import com.google.gson.annotations.SerializedName

data class StoreOfferMeta(
        @SerializedName("discounted_price")val discountedPrice: Double,
        @SerializedName("mrp")val mrp: Double,
        @SerializedName("discount_amount")val discountAmount: Double
)

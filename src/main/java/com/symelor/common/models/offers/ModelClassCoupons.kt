/*
 * Gson binds coupon listing JSON to these classes. Coupons holds one offer and refers to the Store
 * class declared below. Ranges holds one price-range label with its colour and id. Keys mix
 * snake_case and camelCase, so the @SerializedName value, not the Kotlin name, has to match the
 * payload.
 */
package com.symelor.common.models.offers

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ModelClassCoupons {

    data class Coupons(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("festive_coupon_border") val festiveCouponBorder: String? = null,
        @SerializedName("canApply") val canApply: Boolean? = null,
        @SerializedName("valid_until") val validUntil: String? = null,
        @SerializedName("displayText") val displayText: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("store") val store: Store? = Store(),
        @SerializedName("name") val name: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("offerAmount") val offerAmount: String? = null,
        @SerializedName("description") val description: String? = null
    )

    data class Ranges(
        @SerializedName("range_text") val rangeText: String? = null,
        @SerializedName("bg_color") val bgColor: String? = null,
        @SerializedName("price_range_id") val priceRangeID: Int? = null
    )

    /**
     * This is a different type from ModelClassBank.BankCouponItem.Store, even though both map the
     * same two keys.
     */
    data class Store(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null
    )
}

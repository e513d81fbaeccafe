package com.symelor.common.models.offers

import androidx.annotation.Keep

@Keep
class ModelClassCoupons {

    /**
     * store defaults to an empty Store rather than null. offerAmount and validUntil are held as
     * strings, so any arithmetic or date comparison needs parsing first.
     */
    data class Coupons(
        @unnamed.ConfigKey("id") val id: Int? = null,
        @unnamed.ConfigKey("festive_coupon_border") val festiveCouponBorder: String? = null,
        @unnamed.ConfigKey("canApply") val canApply: Boolean? = null,
        @unnamed.ConfigKey("valid_until") val validUntil: String? = null,
        @unnamed.ConfigKey("displayText") val displayText: String? = null,
        @unnamed.ConfigKey("image") val image: String? = null,
        @unnamed.ConfigKey("store") val store: Store? = Store(),
        @unnamed.ConfigKey("name") val name: String? = null,
        @unnamed.ConfigKey("type") val type: String? = null,
        @unnamed.ConfigKey("offerAmount") val offerAmount: String? = null,
        @unnamed.ConfigKey("description") val description: String? = null
    )

    data class Ranges(
        @unnamed.ConfigKey("range_text") val rangeText: String? = null,
        @unnamed.ConfigKey("bg_color") val bgColor: String? = null,
        @unnamed.ConfigKey("price_range_id") val priceRangeID: Int? = null
    )

    /**
     * This is not the Store nested in ModelClassBank: that one declares name before id, so
     * positional arguments are swapped between the two.
     */
    data class Store(
        @unnamed.ConfigKey("id") val id: Int? = null,
        @unnamed.ConfigKey("name") val name: String? = null
    )
}

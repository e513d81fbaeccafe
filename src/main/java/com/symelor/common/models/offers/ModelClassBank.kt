package com.symelor.common.models.offers

import androidx.annotation.Keep

@Keep
class ModelClassBank {

    /**
     * Every field defaults to null except store, which defaults to an empty Store(), so an item
     * built without arguments still has a non-null store. A caller can still pass null for store.
     */
    data class BankCouponItem (
        @unnamed.ConfigKey("image") val image: String? = null,
        @unnamed.ConfigKey("description") val description: String? = null,
        @unnamed.ConfigKey("store") val store: Store? = Store(),
        @unnamed.ConfigKey("canApply") val canApply: Boolean? = null,
        @unnamed.ConfigKey("displayTag") val displayTag: String? = null,
        @unnamed.ConfigKey("id") val id: Int? = null,
        @unnamed.ConfigKey("couponCode") val couponCode: String? = null,
        @unnamed.ConfigKey("name") val name: String? = null,
        @unnamed.ConfigKey("validTill") val validTill: String? = null
    ) {
        data class Store (
            @unnamed.ConfigKey("name") val name: String? = null,
            @unnamed.ConfigKey("id") val id: Int? = null,
        )
    }
}

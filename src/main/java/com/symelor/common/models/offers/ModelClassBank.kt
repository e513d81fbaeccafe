/*
 * Gson binds bank coupon JSON to these classes, each @SerializedName key naming the field it
 * fills. BankCouponItem holds one coupon and nests its own Store type for the owning store.
 */
package com.symelor.common.models.offers

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ModelClassBank {

    data class BankCouponItem (
        @SerializedName("image") val image: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("store") val store: Store? = Store(),
        @SerializedName("canApply") val canApply: Boolean? = null,
        @SerializedName("displayTag") val displayTag: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("couponCode") val couponCode: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("validTill") val validTill: String? = null
    ) {
        data class Store (
            @SerializedName("name") val name: String? = null,
            @SerializedName("id") val id: Int? = null,
        )
    }
}

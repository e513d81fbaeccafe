/*
 * Models a coupon applied to a cart as Gson reads it. It pairs the coupon's campaign with a
 * scratch card record and a flag that tells whether the coupon is a scratch card.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class AppliedCoupon(
    @SerializedName(value = "campaign") val campaign: Campaign,
    @SerializedName(value = "scratchCard") val scratchCard: ScratchCardRemoteModel,
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "code") val code: String,
    @SerializedName("isScratchCard") val isScratchCard: Boolean
) {
    /**
     * Read from the nested scratchCard object.
     */
    data class ScratchCardRemoteModel(
        @SerializedName(value = "id") val id: Int,
        @SerializedName(value = "offerShortDescription") val offerShortDescription: String,
        @SerializedName(value = "isScratched") val isScratched: Boolean
    )
}

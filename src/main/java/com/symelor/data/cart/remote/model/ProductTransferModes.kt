/*
 * Two flags telling whether home delivery and store pickup are each offered.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class ProductTransferModes(
    @SerializedName("homeDelivery")
    val homeDelivery: Boolean,
    @SerializedName("storePickup")
    val storePickup: Boolean
)

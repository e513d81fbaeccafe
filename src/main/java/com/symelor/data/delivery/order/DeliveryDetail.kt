/*
 * Pairs an order's delivery address with the delivery person's details inside its delivery data.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import com.symelor.data.repository.model.FullAddress

/**
 * Either key may be missing, which leaves that field null.
 */
data class DeliveryDetail(
    @SerializedName("deliveryAddress")
    var deliveryAddress: FullAddress? = null,
    @SerializedName("deliveryBoy")
    private var deliveryBoy: DeliveryBoy? = null
) {

}

/*
 * Describes an order's delivery: whether a partner delivers it, plus optional partner details and
 * an optional delivery address.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

data class DeliveryDetailsRemote(
    @SerializedName("isDeliveredByPartner") val isDeliveredByPartner: Boolean,
    @SerializedName("deliveryPartnerDetails") val deliveryPartnerDetails: DeliveryPartnerDetailsRemote?,
    @SerializedName("deliveryAddress") val deliveryAddress: OrderDeliveryAddressRemote?,
)

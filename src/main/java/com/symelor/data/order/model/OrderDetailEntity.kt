/*
 * Flattens two different remote order-detail payloads into one immutable entity of display
 * strings, store flags and store coordinates. Each secondary constructor reads its own payload
 * shape and forwards to the primary constructor, and the two private helpers turn a nullable
 * address object into a string. Both constructors require the payload's store to be non-null,
 * because every store read goes through !! and throws NullPointerException otherwise.
 */
package com.symelor.data.order.model

import com.symelor.data.delivery.order.DeliveryDetail
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.order.remote.OrderDeliveryAddressRemote
import com.symelor.data.order.remote.OrderDetailsRemoteData

data class OrderDetailEntity(val orderNumber: String,
                             val storeName: String,
                             val orderDate: String,
                             val deliveryAddress: String,
                             val isTakeAway: Boolean,
                             val isFavorite: Boolean,
                             val latitude: Double,
                             val longitude: Double,
                             val storeAddress: String) {
    companion object {
        /**
         * A null detail, or a null address inside it, falls back to an empty string instead of
         * failing.
         */
        private fun extractAddress(deliveryDetail: DeliveryDetail?): String {
            return deliveryDetail?.deliveryAddress?.getFormattedAddress() ?: ""
        }

        private fun extractDeliveryAddress(deliveryAddress: OrderDeliveryAddressRemote?): String {
            return deliveryAddress?.getFullAddress() ?: ""
        }
    }

    constructor(remote: DeliveryOrderDetail) : this(orderNumber = remote.orderId.orEmpty(),
            storeName = remote.store!!.displayName.orEmpty(),
            orderDate = remote.orderCreateDate.orEmpty(),
            deliveryAddress = extractAddress(remote.deliveryDetail),
            isTakeAway = remote.takeAway,
            isFavorite = remote.store!!.isFavorite,
            latitude = remote.store!!.latitude,
            longitude = remote.store!!.longitude,
            storeAddress = remote.store!!.address.orEmpty())

    /**
     * Take-away is true for any transfer mode other than exactly "HOME DELIVERY": "HOME DELIVERY"
     * gives false, while any other value or null gives true; favorite is always true here.
     */
    constructor(remote: OrderDetailsRemoteData) : this(
            orderNumber = remote.orderId.toString(),
            storeName = remote.store!!.name,
            orderDate = remote.createdAt.orEmpty(),
            deliveryAddress = extractDeliveryAddress(remote.deliveryDetails?.deliveryAddress),
            isTakeAway = remote.productTransferMode != "HOME DELIVERY",
            isFavorite = true,
            latitude = remote.store!!.location.lat,
            longitude = remote.store!!.location.lon,
            storeAddress = remote.store!!.address
    )

    /**
     * Hand-written, so a new property must also be added here to show in the output.
     */
    override fun toString(): String {
        return "OrderCompleteDetailEntity(orderNumber=$orderNumber, storeName=$storeName, orderDate=$orderDate, deliveryAddress=$deliveryAddress, isTakeAway=$isTakeAway, isFavorite=$isFavorite, latitude=$latitude, longitude=$longitude, storeAddress=$storeAddress)"
    }


}

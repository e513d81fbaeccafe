/*
 * Describes the delivery-dispute deep link for one order. The order id, the store name and whether
 * the order was received travel as query parameters and are read back from a Bundle of strings.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class DeliveryDisputeRaise(
    val orderId: String,
    val storeName: String,
    val orderReceived: Boolean,
) : Navigator.Destination {

    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/delivery-dispute")

        setQueryParameters(
            mapOf(
                KEY_DELIVERY_DISPUTE_ORDER_ID to orderId,
                KEY_DELIVERY_DISPUTE_ORDER_RECEIVED to orderReceived,
                KEY_DELIVERY_DISPUTE_STORE_NAME to storeName
            )
        )
    }

    /**
     * Order id and store name are required, so a null Bundle or a missing value throws
     * RuntimeException. The received flag defaults to "false" when absent, and only "true" in any
     * case parses as true.
     */
    constructor(bundle: Bundle?) : this(
        orderId = bundle?.getString(KEY_DELIVERY_DISPUTE_ORDER_ID) ?: throw RuntimeException("order id not found"),
        storeName = bundle?.getString(KEY_DELIVERY_DISPUTE_STORE_NAME) ?: throw RuntimeException("store name not found"),
        orderReceived = bundle?.getString(KEY_DELIVERY_DISPUTE_ORDER_RECEIVED, "false")?.toBoolean() ?: false
    )

    private companion object {
        const val KEY_DELIVERY_DISPUTE_ORDER_ID = "key_delivery_dispute_order_id"
        const val KEY_DELIVERY_DISPUTE_STORE_NAME = "key_delivery_dispute_store_name"
        const val KEY_DELIVERY_DISPUTE_ORDER_RECEIVED = "key_delivery_dispute_order_received"
    }

}

/*
 * Maps the cancel-order destination to a deep-link URI and back, carrying the order id as the
 * order-id query parameter.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class CancelOrderBottomSheet(
    val orderId: String = getEmptyString()
) : Navigator.Destination {

    /**
     * A null Bundle or a missing key yields getEmptyString() instead of failing.
     */
    constructor(bundle: Bundle?) : this(bundle?.getString(KEY_ORDER_ID, getEmptyString()).orEmpty())

    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/order/cancel-order")
        setQueryParameters(mapOf(KEY_ORDER_ID to orderId))
    }

    private companion object {
        const val KEY_ORDER_ID = "order-id"
    }
}

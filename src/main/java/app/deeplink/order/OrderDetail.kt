/*
 * Describes the order-detail deep link for one order, with flags for checking a scratch card and
 * for a first visit, and rebuilds it from a Bundle. Unlike the other destinations here, its key
 * constants are public through the named companion OrderDetailArgs.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.extensions.orFalse
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class OrderDetail(
    val orderId: String,
    val checkForScratchCard: Boolean,
    val isFirstVisit: Boolean
) : Navigator.Destination {

    override val uri: Uri get() = buildUri {
        // The template yields the literal path segment "{order-id}"; the actual id is sent as the
        // order-id query parameter.
        setUriString("symelor://santa/orders/{$KEY_ORDER_ID}")

        setQueryParameters(
            mapOf(
                KEY_ORDER_ID to orderId,
                KEY_CHECK_SCRATCH_CARD to checkForScratchCard,
                KEY_FIRST_VISIT to isFirstVisit
            )
        )
    }

    constructor(bundle: Bundle?) : this(
        orderId = bundle.parseOrderId(),
        checkForScratchCard = bundle?.getString(KEY_CHECK_SCRATCH_CARD)?.toBoolean().orFalse(),
        isFirstVisit = bundle?.getString(KEY_FIRST_VISIT)?.toBoolean().orFalse()
    )

    companion object OrderDetailArgs {

        const val KEY_ORDER_ID = "order-id"
        const val KEY_CHECK_SCRATCH_CARD = "check-scratch-card"
        const val KEY_FIRST_VISIT = "first-visit"

        // A null Bundle falls back to "" and so throws, as does any empty id; a missing key yields
        // getEmptyString().
        private fun Bundle?.parseOrderId(): String {
            val orderId = this?.getString(KEY_ORDER_ID, getEmptyString()) ?: ""

            if (orderId.isEmpty()) {
                throw RuntimeException("$KEY_ORDER_ID not found")
            } else {
                return orderId
            }
        }
    }
}

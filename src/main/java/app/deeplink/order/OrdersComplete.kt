/*
 * Describes the order complete screen as a destination keyed by a required order id, plus two
 * Boolean flags. The uri writes the id and flags under order-id, check-scratch-card and
 * first-visit, and the bundle constructor reads the same keys, parsing each flag with toBoolean so
 * only a case-insensitive "true" sets it.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.extensions.orFalse
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

internal data class OrdersComplete(
    val orderId: String,
    val checkForScratchCard: Boolean = false,
    val isFirstVisit: Boolean = false,
) : Destination {
  constructor(
      bundle: Bundle?,
  ) : this(
      OrdersCompleteIdExtractor.fromBundle(bundle),
      bundle?.getString("check-scratch-card")?.toBoolean().orFalse(),
      bundle?.getString("first-visit")?.toBoolean().orFalse(),
  )

  override val uri: Uri
    get() {
      return buildUri {
        uriString = "symelor://santa/order/order-complete"
        queryParameters =
            mapOf(
                "order-id" to orderId,
                "check-scratch-card" to checkForScratchCard,
                "first-visit" to isFirstVisit,
            )
      }
    }

  companion object OrdersCompleteIdExtractor {

    // The order id is required; a missing or empty one fails the parse.
    private fun fromBundle(bundle: Bundle?): String {
      // A null bundle falls back to "" here, so it meets the same emptiness check and throws.
      val orderId = bundle?.getString("order-id", getEmptyString()) ?: ""
      if (orderId.isEmpty()) {
        throw RuntimeException("order-id not found")
      }
      return orderId
    }
  }
}

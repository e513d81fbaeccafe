/*
 * Describes the re-order screen as a destination holding one required order id, written to the uri
 * and read from a bundle under the order-id key.
 */
package app.deeplink.order

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

internal data class ReOrder(
    val orderId: String,
) : Destination {
  constructor(
      bundle: Bundle?,
  ) : this(
      ReOrderIdExtractor.fromBundle(bundle),
  )

  override val uri: Uri
    get() {
      return buildUri {
        uriString = "symelor://santa/order/re-order"
        queryParameters = mapOf("order-id" to orderId)
      }
    }

  /**
   * fromBundle, though private, can be called from the bundle constructor, since a companion's
   * private members are visible inside its class.
   */
  companion object ReOrderIdExtractor {

    // The order id is required; a missing or empty one fails the parse.
    private fun fromBundle(bundle: Bundle?): String {
      val orderId = bundle?.getString("order-id", getEmptyString()) ?: ""
      if (orderId.isEmpty()) {
        throw RuntimeException("order-id not found")
      }
      return orderId
    }
  }
}

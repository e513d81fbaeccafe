/*
 * Describes the order home screen as a destination whose uri carries no query parameters.
 */
package app.deeplink.order

import android.net.Uri
import app.extensions.getEmptyString
import app.navigation.Navigator.Destination
import app.navigation.builder.buildUri

/**
 * A data class needs at least one primary constructor parameter; dummyParam takes no part in the
 * uri.
 */
internal data class OrdersHome(
    private val dummyParam: Any = getEmptyString(),
) : Destination {
  override val uri: Uri
    get() {
      return buildUri { uriString = "symelor://santa/order/order-home" }
    }
}

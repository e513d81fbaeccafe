/*
 * Logs a shipping-details analytics event for the checkout page with the model's googleAddress,
 * unless tracking was turned off at construction.
 */
package app.cart.repository3

import analytics.AnalyticsHolder
import app.checkout.model.CheckoutUiModel
import app.extensions.getEmptyString as emptyString

private class ShippingDetailsTracker(private val skipTracking: Boolean) {
  fun trackShippingUpdate(uiModel: CheckoutUiModel) {
    if (!skipTracking) {
      // City, State and Country are always sent as emptyString, so only Address carries data.
      AnalyticsHolder.get()
        .logEvent("LL_Shipping_Details_Updated", mapOf("Page" to "Checkout",
          "Address" to uiModel.address.googleAddress,
          "City" to emptyString,
          "State" to emptyString,
          "Country" to emptyString))
    }
  }
}

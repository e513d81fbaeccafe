/*
 * Navigation destination for the exclusive-offer screen, identified only by a product id written
 * to the URI as key_exclusive_product_id.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ExclusiveOfferBottomSheet(val productId: String) : Navigator.Destination {
    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/offers/exclusive-offer"
            this.queryParameters = mapOf("key_exclusive_product_id" to productId)
        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)

    /**
     * A null bundle and a missing key both end in the same RuntimeException, so the product id is
     * mandatory.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_exclusive_product_id") ?: throw RuntimeException("product id not found")
    )

}

/*
 * Top-saving offer bottom sheet for one product, optionally tied to a store through storeId.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class TopSavingProductBottomSheet(val productId: String, val storeId: String = getEmptyString()) :
    Navigator.Destination {

    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/offers/top-saving-offer"
            // key_store_id is always written, so a destination built with the default still sends
            // the getEmptyString() value.
            this.queryParameters = mapOf("key_product_id" to productId, "key_store_id" to storeId)
        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)

    /**
     * Unlike the primary constructor, this one throws when key_store_id is absent instead of
     * falling back to the default.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_product_id") ?: throw RuntimeException("product id not found"),
        bundle.getString("key_store_id") ?: throw RuntimeException("store id not found")
    )

}

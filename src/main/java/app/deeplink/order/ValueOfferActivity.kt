/*
 * Value-offer screen destination identified only by a store id.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ValueOfferActivity(val storeId: String) : Navigator.Destination {
    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/offers/value-offer"
            this.queryParameters = mapOf("key_store_id" to storeId)
        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this)

    /**
     * The store id is required: a null bundle or missing key_store_id throws a RuntimeException.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_store_id") ?: throw RuntimeException("store id not found")
    )
}

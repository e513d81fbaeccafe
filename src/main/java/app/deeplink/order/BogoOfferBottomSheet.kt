/*
 * Models the BOGO offer bottom sheet for one store: store id and name go into the URI query, and
 * the offer list travels as an intent extra.
 */
package app.deeplink.order

import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri
import java.io.Serializable

data class BogoOfferBottomSheet(val storeId: String, val storeName: String, val bogoOffers: Serializable) :
    Navigator.Destination {
    override val uri
        get() = buildUri {
            this.uriString = "symelor://santa/offers/bogo-offer-bottom-list"
            this.queryParameters = mapOf("key_store_id" to storeId, "key_store_name" to storeName)

        }

    override val intent: Intent
        get() = Navigator.Destination.DestinationHelper.toIntent(this).apply {
            // bogoOffers is a Serializable, not a String, so it is added to the intent
            // DestinationHelper builds rather than to the query map.
            putExtra("key_offer-list", bogoOffers)
        }

    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_store_id") ?: throw RuntimeException("storeId not found"),
        bundle.getString("key_store_name") ?: throw RuntimeException("store-name not found"),
        // missing offer list falls back to an empty list
        bundle.getSerializable("key_offer-list") ?: (emptyList<Serializable>() as Serializable)
    )
}

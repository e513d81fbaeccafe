/*
 * Destination for writing a review of one order at a retailer. It is built either directly or from
 * a Bundle whose string extras use the same keys the uri writes. The retailer id fills the path
 * placeholder, and the other fields become query parameters.
 */
package app.navigation.stores

import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class CreateReview(
    val retailerId: String,
    val orderId: String,
    val isTakeAway: Boolean,
    val shopName: String,
    val rating: Int
) : Navigator.Destination {

    /**
     * Throws IllegalArgumentException when the bundle is null or lacks retailer_id, key_order_id
     * or store_name.
     */
    constructor(bundle: Bundle?) : this(
        retailerId = bundle?.getString("retailer_id", null) ?: throw IllegalArgumentException("retailer-id not available"),
        orderId = bundle?.getString("key_order_id", null) ?: throw IllegalArgumentException("order-id not available"),
        rating = (bundle?.getString("key_rating", "5") ?: "5").toInt(),
        shopName = bundle?.getString("store_name") ?: throw IllegalArgumentException("shop name not available"),
        isTakeAway = bundle?.getString("is_take_away", "false").toBoolean()
    )

    override val uri get() = buildUri {
        setUriString("symelor://santa/stores/{retailer_id}/reviews/create")
        // Supplies the value for the {retailer_id} placeholder in the uri string above.
        setPaths(mapOf("retailer_id" to retailerId))
        setQueryParameters(
            mapOf(
                "key_order_id" to orderId,
                "key_rating" to rating,
                "is_take_away" to isTakeAway,
                "store_name" to shopName
            )
        )
    }
}

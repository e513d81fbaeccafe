/*
 * Describes the create-custom-product screen for a store. It carries five further product fields
 * as uri query parameters and rebuilds all six values from a Bundle under the same keys.
 */
package app.nav.homedelivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

/**
 * Only storeId is required when the destination is built in code; productQuantity defaults to the
 * string "1".
 */
data class CreateCustomProduct(
    val storeId: String,
    val productId: String = getEmptyString(),
    val productName: String = getEmptyString(),
    val productUnit: String = getEmptyString(),
    val productImage: String = getEmptyString(),
    val productQuantity: String = 1.toString(),
) : Navigator.Destination {

    /**
     * Every key must be present, even for fields with defaults, or RuntimeException is thrown. A
     * null bundle makes the first argument throw, so Kotlin smart-casts bundle to non-null for the
     * later reads.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_store_id") ?: throw RuntimeException("store id not found"),
        bundle.getString("key_product_id") ?: throw RuntimeException("product id not found"),
        bundle.getString("key_product_name") ?: throw RuntimeException("product id not found"),
        bundle.getString("key_product_unit") ?: throw RuntimeException("product id not found"),
        bundle.getString("key_product_image") ?: throw RuntimeException("product id not found"),
        bundle.getString("key_product_quantity") ?: throw RuntimeException("product id not found")
    )

    override val uri: Uri get() {
        return buildUri {
            uriString = "symelor://santa/homedelivery/create-custom-product"

            queryParameters = mapOf(
                "key_store_id" to storeId,
                "key_product_id" to productId,
                "key_product_name" to productName,
                "key_product_unit" to productUnit,
                "key_product_image" to productImage,
                "key_product_quantity" to productQuantity
            )
        }
    }

    override val intent: Intent get() {
        return Navigator.Destination.DestinationHelper.toIntent(this)
    }
}

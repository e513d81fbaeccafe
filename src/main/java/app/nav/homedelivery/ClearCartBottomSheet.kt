/*
 * Describes the clear-cart bottom sheet, which carries a shop id, a product id and placeholder
 * text. All three travel as uri query parameters and as intent extras, under the same keys the
 * Bundle constructor reads.
 */
package app.nav.homedelivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ClearCartBottomSheet(
    val shopId: String,
    val productId: String,
    val placeholderText: String
) : Navigator.Destination {

    /**
     * All three values are required, so a null bundle or any missing key throws RuntimeException;
     * CartMenuBottomSheet uses empty fallbacks instead.
     */
    @Suppress("ThrowsCount")
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_shop_id") ?: throw RuntimeException("shopId not found"),
        bundle?.getString("key_product_id") ?: throw RuntimeException("productId not found"),
        bundle?.getString("key_placeholder_text") ?: throw RuntimeException("placeholder not found")
    )

    override val uri: Uri get() {
        return buildUri {
            uriString = "symelor://santa/homedelivery/clear-cart-bottom-sheet"

            queryParameters = mapOf(
                "key_shop_id" to shopId,
                "key_product_id" to productId,
                "key_placeholder_text" to placeholderText
            )
        }
    }

    override val intent: Intent get() {
        // Adds the three values as extras on top of the intent returned by the helper.
        return Navigator.Destination.DestinationHelper.toIntent(this).apply {
            putExtra("key_shop_id", shopId)
            putExtra("key_product_id", productId)
            putExtra("key_placeholder_text", placeholderText)
        }
    }
}

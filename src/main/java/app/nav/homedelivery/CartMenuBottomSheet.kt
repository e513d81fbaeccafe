/*
 * Describes the cart menu bottom sheet for one store and product. Both ids become uri query
 * parameters and are restored from a Bundle under the same keys.
 */
package app.nav.homedelivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class CartMenuBottomSheet(
    val storeId: String = getEmptyString(),
    val productId: String = getEmptyString()
) : Navigator.Destination {

    /**
     * Never throws: a null bundle or a missing key falls back to getEmptyString().
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString("key_cart_store_id") ?: getEmptyString(),
        bundle?.getString("key_cart_product_id") ?: getEmptyString()
    )

    override val uri: Uri get() {
        return buildUri {
            uriString = "symelor://santa/homedelivery/cart-menu"

            queryParameters = mapOf(
                "key_cart_store_id" to storeId,
                "key_cart_product_id" to productId,
            )
        }
    }

    override val intent: Intent get() {
        return Navigator.Destination.DestinationHelper.toIntent(this)
    }
}

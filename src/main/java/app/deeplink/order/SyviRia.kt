/*
 * Destination for the product-landing screen, identified by a store id and a product id that both
 * become URI query parameters.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class SyviRia(
    val storeId: String,
    val productId: String
) : Navigator.Destination{

    constructor(args: Bundle?): this(
        args?.getString(KEY_STORE_ID) ?: throw RuntimeException("storeId not found"),
        args?.getString(KEY_PRODUCT_ID) ?: throw RuntimeException("store name not found")
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/homedelivery/product-landing")
            queryParameters = mapOf(
                KEY_STORE_ID to storeId,
                KEY_PRODUCT_ID to productId
            )
        }

    override val intent: Intent
        get() = toIntent()

    companion object {

        // KEY_STORE_ID has the same text as ProductCategory.KEY_STORE_ID.
        const val KEY_STORE_ID = "key_store_id"
        const val KEY_PRODUCT_ID = "key_product_id"

    }
}

/*
 * Describes the product variant screen as a navigation destination that writes the store and
 * product ids as query parameters and reads them back in the bundle constructor.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ProductVariant(
    val storeId: String,
    val productId: String
) : Navigator.Destination {
    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/product-variant")
        mapOf(
            KEY_STORE_ID to storeId,
            KEY_PRODUCT_ID to productId,
        ).also(::setQueryParameters)
    }

    override val intent: Intent get() = toIntent()

    /**
     * Both ids are required: a null bundle or a missing key throws RuntimeException.
     */
    constructor(bundle: Bundle?) : this(
        storeId = bundle?.getString(KEY_STORE_ID)
            ?: throw RuntimeException("storeId not found"),
        productId = bundle?.getString(KEY_PRODUCT_ID)
            ?: throw RuntimeException("store name not found")
    )

    companion object {
        // Has the same text as ProductList.KEY_STORE_ID, so both read the same bundle entry.
        internal const val KEY_STORE_ID = "key_store_id"
        internal const val KEY_PRODUCT_ID = "key_product_id"
    }
}

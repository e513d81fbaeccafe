/*
 * Describes the store selection sheet for one product as a navigation destination. The uri getter
 * writes the product id, search term and index as query parameters, and the bundle constructor
 * reads them back. The index travels as a String both ways.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ProductStoreSelectionBottomSheet(
    val productId: String,
    val searchTerm: String,
    val productIndex: String
) : Navigator.Destination {
    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/product-store-selection")
        mapOf(
            KEY_SELECTION_PRODUCT_ID to productId,
            KEY_SELECTION_SEARCH_TERM to searchTerm,
            KEY_SELECTION_PRODUCT_INDEX to productIndex
        ).also(::setQueryParameters)
    }

    override val intent: Intent get() = toIntent()

    /**
     * Arguments are positional in declared order. All three keys are required, so a null bundle or
     * any missing key throws RuntimeException, while an empty string value is accepted.
     */
    constructor(bundle: Bundle?) : this(
        bundle?.getString(KEY_SELECTION_PRODUCT_ID) ?: throw RuntimeException("product id not found"),
        bundle?.getString(KEY_SELECTION_SEARCH_TERM) ?: throw RuntimeException("product id not found"),
        bundle?.getString(KEY_SELECTION_PRODUCT_INDEX) ?: throw RuntimeException("product id not found")
    )

    companion object {
        internal const val KEY_SELECTION_PRODUCT_ID = "key_selection_product_id"
        internal const val KEY_SELECTION_SEARCH_TERM = "key_selection_search_term"
        internal const val KEY_SELECTION_PRODUCT_INDEX = "key_selection_product_index"
    }
}

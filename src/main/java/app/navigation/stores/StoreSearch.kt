/*
 * Describes an in-shop search target holding a store id, a store name, a search term and a
 * custom-product flag. uri sends all four as query parameters, and the Bundle constructor reads
 * them back as strings under private keys that both share.
 */
package app.navigation.stores

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class StoreSearch(
    val storeId: String,
    val storeName: String,
    val searchTerm: String = getEmptyString(),
    val createCustomProduct: Boolean = false
) : Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString(SHOP_SEARCH_TAG)
            setQueryParameters(
                mapOf(
                    KEY_FOR_STORE_ID to storeId,
                    KEY_FOR_STORE_NAME to storeName,
                    KEY_FOR_SEARCH_TERM to searchTerm,
                    KEY_FOR_CREATE_CUSTOM_PRODUCT to createCustomProduct,
                )
            )
        }

    /**
     * Store id, name and term are required, so a null bundle or a missing key throws
     * IllegalArgumentException, even though the term defaults to empty in code. The flag falls
     * back to "false" and is true only when the stored value is "true".
     */
    constructor(bundle: Bundle?) : this(
        requireNotNull(bundle?.getString(KEY_FOR_STORE_ID)) { "shop id not available" },
        requireNotNull(bundle?.getString(KEY_FOR_STORE_NAME)) { "shop name not available" },
        requireNotNull(bundle?.getString(KEY_FOR_SEARCH_TERM)) { "search term not available" },
        bundle?.getString(KEY_FOR_CREATE_CUSTOM_PRODUCT, "false").toBoolean()
    )

    companion object {
        private const val KEY_FOR_STORE_ID: String = "search_store_id"
        private const val KEY_FOR_STORE_NAME: String = "search_store_name"
        private const val KEY_FOR_SEARCH_TERM: String = "search_term"
        private const val KEY_FOR_CREATE_CUSTOM_PRODUCT: String = "search_create_custom"
        private const val SHOP_SEARCH_TAG = "symelor://santa/stores/shop-search"
    }
}

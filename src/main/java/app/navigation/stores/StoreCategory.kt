/*
 * Describes a store-category target that carries a single category id, which uri sends as a query
 * parameter and the Bundle constructor reads back under the same key.
 */
package app.navigation.stores

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class StoreCategory(val categoryId: String = getEmptyString()) : Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString(STORE_CATEGORY_PATH_TAG)
            setQueryParameters(
                mapOf(
                    KEY_CATEGORY_STORE_CATEGORY_ID to categoryId
                )
            )
        }

    /**
     * Unlike the primary constructor, which defaults to an empty id, this one throws
     * IllegalArgumentException when the bundle or the id is missing.
     */
    constructor(bundle: Bundle?) : this(
        requireNotNull(bundle?.getString(KEY_CATEGORY_STORE_CATEGORY_ID)) {
            "categoryId not available"
        }
    )

    companion object {
        private const val STORE_CATEGORY_PATH_TAG = "symelor://santa/stores/store-category"
        internal const val KEY_CATEGORY_STORE_CATEGORY_ID = "category_store_category_id"
    }
}

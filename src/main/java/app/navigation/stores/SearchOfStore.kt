/*
 * Describes the store-search navigation target. The primary constructor builds it in code, and uri
 * writes every field as a query parameter on a fixed path. The Bundle constructor rebuilds it from
 * string values stored under the same keys, so both directions stay in step only while they use
 * identical key names.
 */
package app.navigation.stores

import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class SearchOfStore(
    val searchText: String = getEmptyString(),
    val categoryId: String = getEmptyString(),
    val isGlobalSearchUIVisible: Boolean = true,
    val categoryName: String = getEmptyString(),
    val searchType: Int
) : Navigator.Destination {

    override val uri: Uri
        get() = buildUri {
            setUriString(STORE_SEARCH_TAG)
            // The category id key is a literal here and again in the Bundle constructor; changing
            // only one makes the Bundle constructor throw.
            setQueryParameters(
                mapOf(
                    "store_search_category_id" to categoryId,
                    KEY_SEARCH_TEXT to searchText,
                    KEY_IS_VISIBLE_SEARCH_TEXT_UI to isGlobalSearchUIVisible,
                    KEY_SEARCH_TYPE_UI to searchType,
                    KEY_SEARCH_CATEGORY_NAME to categoryName
                )
            )
        }

    /**
     * A missing text, category id or name throws IllegalArgumentException. A missing visibility
     * flag becomes false, not the primary default true. A missing type becomes 0, while a
     * non-numeric one such as "x" throws NumberFormatException.
     */
    constructor(bundle: Bundle?) : this(
        requireNotNull(bundle?.getString(KEY_SEARCH_TEXT)) { "search text not available" },
        requireNotNull(bundle?.getString("store_search_category_id")) {
            "categoryId not available"
        },
        bundle?.getString(KEY_IS_VISIBLE_SEARCH_TEXT_UI).toBoolean(),
        requireNotNull(bundle?.getString(KEY_SEARCH_CATEGORY_NAME)) {
            "category name not available"
        },
        bundle?.getString(KEY_SEARCH_TYPE_UI, "0")?.toInt() ?: 0
    )

    companion object {
        private const val STORE_SEARCH_TAG = "symelor://santa/stores/store-search"
        internal const val KEY_SEARCH_TEXT = "key_search_text"
        internal const val KEY_IS_VISIBLE_SEARCH_TEXT_UI = "key_is_visible_search_text_ui"
        internal const val KEY_SEARCH_TYPE_UI = "key_search_type_ui"
        internal const val KEY_SEARCH_CATEGORY_NAME = "search_category_name"
    }
}

/*
 * Destination for store search that carries the query text, the category id and name, a
 * UI-visibility flag and a search type. It can be rebuilt from a Bundle whose string extras use
 * the same keys that the uri writes as query parameters.
 */
package app.navigation.stores

import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class GlobalSearch(
    val searchText: String = getEmptyString(),
    val categoryId: String = getEmptyString(),
    val isGlobalSearchUIVisible: Boolean = true,
    val categoryName: String = getEmptyString(),
    val searchType: Int
) : Navigator.Destination {

    /**
     * Throws IllegalArgumentException if the bundle is null or lacks key_search_text,
     * store_search_category_id or search_category_name, so the property defaults apply only to
     * direct construction.
     */
    constructor(bundle: Bundle?) : this(
        searchText = bundle?.getString("key_search_text") ?: throw IllegalArgumentException("search text not available"),
        isGlobalSearchUIVisible = bundle?.getString("key_is_visible_search_text_ui").toBoolean(),
        categoryId = bundle?.getString("store_search_category_id") ?: throw IllegalArgumentException("categoryId not available"),
        searchType = (bundle?.getString("key_search_type_ui", "0") ?: "0").toInt(),
        categoryName = bundle?.getString("search_category_name") ?: throw IllegalArgumentException("category name not available")
    )

    override val uri get() = buildUri {
        setUriString("symelor://santa/stores/global-search")
        setQueryParameters(
            mapOf(
                "store_search_category_id" to categoryId,
                "key_search_text" to searchText,
                "key_is_visible_search_text_ui" to isGlobalSearchUIVisible,
                "key_search_type_ui" to searchType,
                "search_category_name" to categoryName
            )
        )
    }
}

/*
 * Describes the product list screen as a navigation destination that round-trips its fields. The
 * uri getter writes the store, category, name and search fields as query parameters on a fixed
 * path. The intent getter adds child as a Serializable extra, because child is never part of the
 * uri. The bundle constructor reads the same keys back, all through getString, so the search flag
 * is parsed from text and the companion keys must match on both sides.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri
import java.io.Serializable

data class ProductList(
    val categoryId: String,
    val storeTypeId: String = getEmptyString(),
    val storeId: String? = null,
    val storeTypeName: String = getEmptyString(),
    val isSearchTermExist: Boolean = false,
    val searchTerm: String = getEmptyString(),
    val child: Serializable = emptyList<Any>() as Serializable
) : Navigator.Destination {
    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/product-list")
        mutableMapOf<String, Any>(
            KEY_STORE_TYPE_ID to storeTypeId,
            KEY_CATEGORY_TYPE_ID to categoryId,
            KEY_CATEGORY_TYPE_NAME to storeTypeName,
            KEY_IS_SEARCH_TERM_EXIST to isSearchTermExist,
            KEY_SEARCH_TERM to searchTerm,
        ).apply {
            // A null store id writes no key at all, so the bundle constructor gets null back and
            // storeId stays null.
            storeId?.let { put(KEY_STORE_ID, it) }
            setQueryParameters(this)
        }
    }

    override val intent: Intent get() = toIntent().apply {
        putExtra(KEY_CHILDREN, child)
    }

    companion object {
        internal const val KEY_STORE_TYPE_ID = "key_store_type_id"
        internal const val KEY_CATEGORY_TYPE_ID = "key_category_type_id"
        internal const val KEY_CATEGORY_TYPE_NAME = "key_category_type_name"
        internal const val KEY_SEARCH_TERM = "key_search_term"
        internal const val KEY_IS_SEARCH_TERM_EXIST = "key_is_search_term_exist"
        internal const val KEY_CHILDREN = "key_children"
        internal const val KEY_STORE_ID = "key_store_id"

        /**
         * Leaves storeTypeId empty; uri still writes the key, so the bundle constructor finds
         * it.
         */
        fun create(
            storeId: String,
            categoryId: String,
            isSearchTermExist: Boolean,
            searchTerm: String
        ): ProductList {
            return ProductList(
                categoryId = categoryId,
                isSearchTermExist = isSearchTermExist,
                searchTerm = searchTerm,
                storeId = storeId
            )
        }
    }

    /**
     * Category and store type ids are required: a null bundle or a missing key throws
     * RuntimeException. The flag goes through toBoolean, so "true" in any letter case gives true,
     * while a missing key, "false" or "1" gives false.
     */
    internal constructor(bundle: Bundle?) : this(
        storeTypeId = bundle?.getString(KEY_STORE_TYPE_ID)
            ?: throw RuntimeException("storeId not found"),
        categoryId = bundle?.getString(KEY_CATEGORY_TYPE_ID)
            ?: throw RuntimeException("categoryId not found"),
        storeTypeName = bundle?.getString(KEY_CATEGORY_TYPE_NAME) ?: "",
        isSearchTermExist = bundle?.getString(KEY_IS_SEARCH_TERM_EXIST, "false")?.toBoolean()
            ?: false,
        searchTerm = bundle?.getString(KEY_SEARCH_TERM) ?: "",
        storeId = bundle?.getString(KEY_STORE_ID),
        child = bundle?.getSerializable(KEY_CHILDREN) ?: emptyList<Any>() as Serializable
    )
}

/*
 * Describes the tagged product list as a navigation destination. The uri getter writes the tag and
 * title as query parameters on a fixed path, and the bundle constructor reads both back by the
 * same keys.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ProductListByTag(
    val productListTag: String,
    val title: String
) : Navigator.Destination {
    override val uri: Uri get() = buildUri {
        setUriString("symelor://santa/homedelivery/product-by-tag")
        mapOf(
            KEY_PRODUCT_LIST_TAG to productListTag,
            KEY_PRODUCT_LIST_TITLE to title,
        ).also(::setQueryParameters)
    }

    override val intent: Intent get() = toIntent()

    /**
     * Both values are required: a null bundle or either missing key throws RuntimeException.
     */
    constructor(bundle: Bundle?) : this(
        productListTag = bundle?.getString(KEY_PRODUCT_LIST_TAG)
            ?: throw RuntimeException("product list key not found"),
        title = bundle?.getString(KEY_PRODUCT_LIST_TITLE)
            ?: throw RuntimeException("product list key not found")
    )

    companion object {
        internal const val KEY_PRODUCT_LIST_TAG = "key_product_list_tag"
        internal const val KEY_PRODUCT_LIST_TITLE = "key_product_list_title"
    }
}

/*
 * Destination for the product-category screen, keyed either by a store type id or by a store id.
 * The primary constructor is private, so outside code builds it through byStoreId, byStoreTypeId
 * or a Bundle. Both ids are put into the query map even when empty.
 */
package app.deeplink.order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.getEmptyString
import app.navigation.Navigator
import app.navigation.builder.buildUri

data class ProductCategory private constructor(
    val storeTypeId: String,
    val storeId: String
) : Navigator.Destination {

    /**
     * Missing keys or a null Bundle give "" rather than an exception.
     */
    constructor(args: Bundle?) : this(
        args?.getString(KEY_STORE_TYPE_ID) ?: "",
        args?.getString(KEY_STORE_ID) ?: ""
    )

    override val uri: Uri
        get() = buildUri {
            setUriString("symelor://santa/homedelivery/product-category")
            queryParameters = mapOf(
                KEY_STORE_TYPE_ID to storeTypeId,
                KEY_STORE_ID to storeId
            )
        }

    override val intent: Intent
        get() = toIntent()

    /**
     * True only when storeId holds a non-whitespace character; for example, " " gives false.
     */
    fun hasStoreId(): Boolean {
        if (storeId.isNotBlank()) {
            return true
        }
        return false
    }

    companion object {

        const val KEY_STORE_TYPE_ID = "key_store_type_id"
        const val KEY_STORE_ID = "key_store_id"

        fun byStoreId(storeId: String): ProductCategory = ProductCategory(getEmptyString(), storeId)

        fun byStoreTypeId(storeTypeId: String = getEmptyString()): ProductCategory =
            ProductCategory(storeTypeId, getEmptyString())
    }

}

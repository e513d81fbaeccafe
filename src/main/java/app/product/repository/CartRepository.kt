/*
 * Declares cart operations that take the product image as a Uri and return nothing, next to
 * getCartUpdates, which exposes a Subject of Result<Unit> values.
 */
package app.product.repository

import android.net.Uri
import app.network.Result
import io.reactivex.subjects.Subject

/**
 * Repository layer to access remote/local data sources
 */
interface CartRepository {
    fun getCartUpdates(): Subject<Result<Unit>>
    fun addCustomProduct(
        storeId: String,
        productName: String,
        productImage: Uri, productUnit: String, quantity: Int
    )

    /**
     * Unlike addCustomProduct, this takes both a customProductId and a productId.
     */
    fun updateCustomProduct(
        storeId: String,
        customProductId: String,
        productName: String,
        productId: String,
        productImage: Uri, productUnit: String, quantity: Int
    )

}

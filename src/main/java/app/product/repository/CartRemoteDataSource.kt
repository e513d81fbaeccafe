/*
 * Declares the cart's network operations: removing a custom item, adding a custom product and
 * uploading a product image.
 */
package app.product.repository

import android.net.Uri
import com.symelor.data.image.ImageUrlResponse
import io.reactivex.Single

/**
 * Remote interface for making api calls
 */
interface CartRemoteDataSource {


    fun removeFromCart(
        storeId: String,
        productId: String,
        productName: String,
        productImage: String,
        productUnit: String,
        quantity: Int
    ): Single<Unit>

    fun addCustomProductToCart(
        storeId: String,
        productName: String,
        productImage: String,
        productUnit: String,
        quantity: Int
    ): Single<Unit>

    /**
     * Emits the server's ImageUrlResponse for the uploaded image.
     */
    fun uploadProductImage(productImage: Uri): Single<ImageUrlResponse>
}

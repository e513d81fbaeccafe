/*
 * Network contract for the cart: one fetch of store items, and two quantity updates sent as
 * differences, each returned as a Single.
 */
package app.cart

import com.symelor.data.cart.remote.StoreItemsWrapper
import io.reactivex.Single
import kotlin.Unit

interface RemoteDataSource {
    fun fetchProducts() : Single<StoreItemsWrapper>
    fun updateCustomProductQuantity(storeId: String, customProductId: String, quantityDiff: Int): Single<Unit>
    fun updateProductQuantity(storeId: String, productId: String, quantityDiff: Int, alterType: Int): Single<Unit>
}

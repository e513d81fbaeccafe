package app.cart.presenter2

import app.api.envelope.PaginationEnvelope
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface RemoteDataSource {
    /**
     * Defaults declared here apply to every call through the interface, and overrides cannot
     * change them.
     */
    fun getProducts(
        storeTypeId: String,
        categoryId: String,
        term: String,
        sortBy: String?,
        offset: Long = 0L,
        limit: Long = 20L
    ): Single<PaginationEnvelope<ProductNetworkModel>>

    /** Cart type 514 adds the product to the cart; any other type sets its quantity. */
    fun setItemQuantity(
        storedId: String,
        productId: String,
        quantity: Int,
        cartType: Int
    ): Single<CartItemsDataWrapper>
}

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
        authToken: String,
        storeId: String = "",
        categoryId: String = "",
        sortOrder: String,
        cacheSeconds: Long = 60L,
        page: Long
    ): Single<PaginationEnvelope<ProductNetworkModel>>

    /**
     * Unlike getProducts, paging here uses Int page and pageSize.
     */
    fun searchProducts(
        authToken: String,
        query: String,
        page: Int,
        pageSize: Int
    ): Single<CartItemsDataWrapper>
}

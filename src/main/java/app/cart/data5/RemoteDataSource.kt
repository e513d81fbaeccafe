/*
 * Declares the network calls behind cart and delivery screens: setting an item's quantity,
 * fetching store categories, searching products and categories with limit and offset paging, and
 * loading previously ordered and popular products. Each call returns a Single.
 */
package app.cart.data5

import app.api.envelope.PaginationEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.search.SearchNetworkModel
import io.reactivex.Single

interface RemoteDataSource{

    fun setItemQuantity(storeId: String, productId: String, quantity: Int, action: Int): Single<CartItemsDataWrapper>
    /**
     * Since depth has a default and storeId does not, callers that omit depth must pass storeId by
     * name.
     */
    fun getCategories(depth: Long = 5, storeId: String): Single<PaginationEnvelope<DeliveryStoreCategory>>
    fun getProductsAndCategories(searchText: String, storeId: String, limit: Long, offset: Long): Single<PaginationEnvelope<SearchNetworkModel>>
    fun getPreviousOrderProducts(storeId: String): Single<ResultEnvelope<ProductNetworkModel>>
    fun getPopularProducts(storeId: String): Single<PaginationEnvelope<ProductNetworkModel>>

}

package app.cart.data5

import app.api.envelope.PaginationEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.search.SearchNetworkModel
import io.reactivex.Single

interface RemoteDataSource{

    /**
     * Fetches one page of cart items for a store, bounded by fromIndex and toIndex.
     */
    fun fetchProducts(storeId: String, searchedString: String, fromIndex: Int, toIndex: Int): Single<CartItemsDataWrapper>
    /**
     * Callers may omit depth; it then defaults to 5 category levels.
     */
    fun getCategories(depth: Long = 5, shopId: String): Single<ResultEnvelope<DeliveryStoreCategory>>
    fun searchProducts(storeId: String, searchText: String, from: Long, to: Long): Single<ResultEnvelope<SearchNetworkModel>>
    fun fetchStoreInfo(storeId: String): Single<ResultEnvelope<ProductNetworkModel>>
    fun fetchStoreMenu(storeId: String): Single<PaginationEnvelope<ProductNetworkModel>>

}

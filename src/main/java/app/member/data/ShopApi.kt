/*
 * Declares the remote shop calls: product search and category listing, which share a paginated
 * envelope with filter data, plus product detail, home feed, orders, wishlist and cart. Each call
 * returns an s of its response model. Most take the member uid, and product detail, orders and
 * wishlist also need a token.
 */
package app.member.data

import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationDataWithFilterEnvelope
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductCommonNetworkModel
import com.symelor.data.search.SearchProductGlobalNetworkModel
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.network.search.ProductSearchFilterNetworkModel
import h.a.s
import j.w

interface ShopApi {

    /**
     * upcomingFlag and pageSize have defaults, so callers may pass only the first four arguments.
     */
    fun getProductSearch(uid: String, query: String, categoryId: Int, id: Int, upcomingFlag: Long = 5, pageSize: Long = 0): s<PaginationDataWithFilterEnvelope<SearchProductGlobalNetworkModel, ProductSearchFilterNetworkModel>>
    fun getProductCategories(categoryId: String): s<PaginationDataWithFilterEnvelope<SearchProductGlobalNetworkModel, ProductSearchFilterNetworkModel>>
    fun fetchProductDetail(uid: String, id: String, token: String) : s<w>
    fun getHomeFeed() : s<MemberResponse>
    /**
     * page and pageSize are Ints here, unlike the Long pageSize of the search call.
     */
    fun getOrders(uid: String, token: String, page: Int, pageSize: Int): s<CartItemsDataWrapper>
    fun getWishlist(uid: String, token: String): s<PaginationDataEnvelope<ProductCommonNetworkModel>>
    fun getCart(uid: String): s<PaginationDataEnvelope<ProductCommonNetworkModel>>

}

package app.cart.data4

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import h.a.s

interface HomeRemoteSource {
    /**
     * Results are scoped to one user and address; page and pageSize select the slice.
     */
    fun fetchPage(
        userId: String,
        addressId: String,
        page: Int,
        pageSize: Int
    ): s<CartItemsDataWrapper>

    fun fetchDetails(
        productId: String,
        userId: String
    ): s<ProductNetworkModel>
}

package app.cart.data4

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface HomeRemoteSource {
    /**
     * Results are scoped to one user and address; page and pageSize select the slice.
     */
    fun fetchPage(
        userId: String,
        addressId: String,
        page: Int,
        pageSize: Int
    ): Single<CartItemsDataWrapper>

    fun fetchDetails(
        productId: String,
        userId: String
    ): Single<ProductNetworkModel>
}

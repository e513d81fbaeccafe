/*
 * Remote contract for the cart: loads one page of products as a pagination envelope, and sends one
 * cart update that completes with Unit.
 */
package app.cart3

import app.api.envelope.PaginationEnvelope
import com.symelor.data.product.ProductNetworkModel
import io.reactivex.Single

interface RemoteDataSource {

    fun loadPage(page: Int, pageSize: Int): Single<PaginationEnvelope<ProductNetworkModel>>

    fun updateCart(
        storedId: String,
        quantity: Int,
        productId: String,
        actionType: Int
    ): Single<Unit>

}

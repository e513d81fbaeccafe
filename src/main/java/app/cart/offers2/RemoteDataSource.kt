/*
 * Declares the paged network fetch of top-saving products, taking an offset, a limit and a sorting
 * string.
 */
package app.cart.offers2

import app.api.envelope.PaginationEnvelope
import com.symelor.data.product.TopSavingProduct
import io.reactivex.Single

interface RemoteDataSource {
    fun fetchDeliveryOptions(
        offset: Long,
        limit: Long,
        sorting: String
    ): Single<PaginationEnvelope<TopSavingProduct>>
}

/*
 * Declares the remote calls as Rx Singles: one fetches a page of top-saving offer discounts for a
 * shop by offset and limit, the other submits a cart item with its quantity and offer id.
 */
package app.cart.remote

import app.api.envelope.PaginationEnvelope
import com.symelor.data.offer2.OfferDiscount
import io.reactivex.Single

interface OffersRemoteDataSource {
    fun fetchTopSavingOffers(
        shopId: Long,
        offset: Long,
        limit: String
    ): Single<PaginationEnvelope<OfferDiscount>>

    fun submitCartItem(
        productId: String,
        storeId: String,
        quantity: Int,
        offerId: Int
    ): Single<Unit>
}

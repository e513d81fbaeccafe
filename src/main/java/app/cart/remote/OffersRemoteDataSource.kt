package app.cart.remote

import app.api.envelope.PaginationEnvelope
import com.symelor.data.offer2.OfferDiscount
import h.a.s

interface OffersRemoteDataSource {
    /**
     * Returns one paginated page of OfferDiscount for the shop, starting at offset.
     */
    fun fetchTopSavingOffers(
        shopId: Long,
        offset: Long,
        limit: String
    ): s<PaginationEnvelope<OfferDiscount>>

    fun submitCartItem(
        productId: String,
        storeId: String,
        quantity: Int,
        offerId: Int
    ): s<Unit>
}

package app.cart2

import app.api.envelope.PaginationEnvelope
import com.symelor.data.offer2.Offer

interface DeliveryRemoteService {
    /**
     * Type 3008 adds a single unit; any other type sets the given quantity.
     */
    fun updateCartItem(storeId: String, productId: String, quantity: Int, type: Int): io.reactivex.Single<Unit>
    fun fetchOffers(
        limit: Long,
        offset: Long,
        storeId: String?,
        offerType: String
    ): io.reactivex.Single<PaginationEnvelope<Offer>>
}

package app.cart2

import app.api.envelope.PaginationEnvelope
import com.symelor.data.offer2.Offer

interface DeliveryRemoteService {
    /**
     * Latitude and longitude are Ints, so any conversion from fractional values happens in the
     * caller.
     */
    fun updateDeliveryAddress(customer: String, gatewayId: String, latitude: Int, longitude: Int): io.reactivex.Single<Unit>
    fun fetchDeliveryOptions(
        page: Long,
        limit: Long,
        offerState: String?,
        sellingPlatform: String
    ): io.reactivex.Single<PaginationEnvelope<Offer>>
}

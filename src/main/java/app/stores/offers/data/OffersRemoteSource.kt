/*
 * Declares a paged offers fetch for one retailer: a Single of one PaginationEnvelope page,
 * starting at offset.
 */
package app.stores.offers.data

import app.api.envelope.PaginationEnvelope
import com.symelor.data.store.network.offer.StoreOffer
import io.reactivex.Single

interface OffersRemoteSource {

    fun getOffers(
        retailerUid: String,
        showFavorites: Boolean,
        limit: Long = 30L,
        offset: Long
    ): Single<PaginationEnvelope<StoreOffer>>
}

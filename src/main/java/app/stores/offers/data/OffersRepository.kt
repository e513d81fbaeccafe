/*
 * Emits offer load Results through a PublishSubject, and refreshOffers starts each load.
 */
package app.stores.offers.data

import app.network.Result
import com.symelor.data.store.model2.OfferUiModel

interface OffersRepository {
    val offersSubject: io.reactivex.subjects.PublishSubject<Result<List<OfferUiModel>>>

    fun refreshOffers(vendorUID: String, isFavourite: Boolean, offset: Long)
}

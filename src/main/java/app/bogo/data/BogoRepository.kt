/*
 * Saves a product choice, takes offer models, and publishes results on a PublishSubject, which
 * only reaches subscribers already attached.
 */
package app.bogo.data

import app.network.Result
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel

    interface BogoRepository {
    fun saveSelection(storeId : String, productId : String, promoId: Int)
    fun setOffers(specialBogoOffer: List<SpecialBogoOfferUiModel>)
    val offersStream : io.reactivex.subjects.PublishSubject<Result<List<Any>>>
}

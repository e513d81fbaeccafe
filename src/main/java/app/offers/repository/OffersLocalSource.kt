package app.offers.repository

import app.network.Result
import io.reactivex.subjects.PublishSubject

/**
 * The value-offer sheet's repository: setCartId loads a store's offers into the spend-offers
 * stream; saveOffer and deleteOffer apply a value or spend offer and post on the value-offers
 * stream.
 */
interface OffersLocalSource {
    fun getValueOffersSubject(): PublishSubject<Result<List<Any>>>
    fun getSpendOffersSubject(): PublishSubject<Result<List<Any>>>
    fun setCartId(storeId: String)
    fun saveOffer(valueOfferId: String, storeId: String, isApplied: Boolean)
    fun deleteOffer(spendOfferId: String, storeId: String, isApplied: Boolean)
}

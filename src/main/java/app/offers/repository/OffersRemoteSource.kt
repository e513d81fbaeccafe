package app.offers.repository

import app.network.model.DataEnvelope
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer.remote.OffersRemoteResponse
import io.reactivex.Single

/**
 * A store's value and spend offers, and applying one of them to the cart (isApplied) or taking it
 * off again.
 */
interface OffersRemoteSource {
    fun getOffersForStore(storeId: String): Single<DataEnvelope<OffersRemoteResponse>>
    fun valueOffer(valueOfferId: String, isApplied: Boolean): Single<CartItemsDataWrapper>
    fun spendOffer(spendOfferId: String, isApplied: Boolean): Single<CartItemsDataWrapper>
}

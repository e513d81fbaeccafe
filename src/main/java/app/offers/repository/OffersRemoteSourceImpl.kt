/*
 * Sends the offer calls to HomeDeliveryApi with the access token held in preferences. Store offers
 * are fetched with the stored member uid. Value and spend offers both go through changeOffer,
 * which resolves the cart id and then adds the offer to that cart or deletes it.
 */
package app.offers.repository

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.network.model.DataEnvelope
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.getCartID
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer.ApplyOfferRequest
import com.symelor.data.offer.remote.OffersRemoteResponse
import io.reactivex.Single

/**
 * Reads a store's offers and applies or removes an offer on the member's cart.
 */
class OffersRemoteSourceImpl(
    private val webService: HomeDeliveryApi,
    private val preferences: SharedPreferences
) : OffersRemoteSource {

    /**
     * A getter, not a stored value, so each request reads whatever token preferences hold at that
     * moment.
     */
    private val token get() = preferences.getStringOrEmpty("Access_Aauthentication_token")

    override fun getOffersForStore(storeId: String): Single<DataEnvelope<OffersRemoteResponse>> =
        webService.getStoreOffers(token, preferences.getStringOrEmpty("member_uid"), storeId)

    override fun valueOffer(valueOfferId: String, isApplied: Boolean): Single<CartItemsDataWrapper> =
        changeOffer("VALUE_OFFER", valueOfferId, isApplied)

    override fun spendOffer(spendOfferId: String, isApplied: Boolean): Single<CartItemsDataWrapper> =
        changeOffer("SPEND_OFFER", spendOfferId, isApplied)

    /**
     * Example: spendOffer("s7", false) waits for the cart-id Single, then calls deleteCartOffer
     * with ApplyOfferRequest("SPEND_OFFER", "s7"). If the cart-id Single fails, flatMap passes the
     * error on and neither endpoint is called.
     */
    private fun changeOffer(type: String, offerId: String, apply: Boolean): Single<CartItemsDataWrapper> =
        preferences.getCartID(webService).flatMap { cartId ->
            if (apply) webService.addCartOffer(token, cartId, ApplyOfferRequest(type, offerId))
            else webService.deleteCartOffer(token, cartId, ApplyOfferRequest(type, offerId))
        }
}

package app.cart2

import app.network.Result
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel

/**
 * Offer, address and count streams plus location actions; observeAddresses emits Result-wrapped
 * lists of OfferModel.
 */
interface DeliveryRepository {
    fun selectLocation(offer: SpecialBogoOfferUiModel, position: Int)
    fun updateLocation(selected: Boolean, laterRef: String, selectedAddressId: String?)
    fun observeUnreadNotificationCount(): h.a.g0.b<Int>
    fun observeCartCount(): h.a.g0.d_2<Long>
    fun observeItemCount(): h.a.g0.d_2<Int>
    fun observeAddresses(): h.a.g0.d_2<Result<List<OfferModel>>>
    fun refreshAddresses()
    fun refreshOffers()
    fun release()
    fun hasDeliveryLocation(): Boolean
    fun clearLocation()
    fun requestLocation()

    fun loadDeliveryLocation()
}

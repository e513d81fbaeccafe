/*
 * Declares the delivery repository contract: notification, cart and item counts and address
 * results exposed as Subjects, plus refresh, location, selection and release operations.
 */
package app.cart2

import app.network.Result
import com.symelor.data.offer.ui.OfferModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel

interface DeliveryRepository {
    fun selectLocation(offer: SpecialBogoOfferUiModel, position: Int)
    fun updateLocation(selected: Boolean, laterRef: String?, selectedAddressId: String)
    fun observeUnreadNotificationCount(): io.reactivex.subjects.PublishSubject<Int>
    /**
     * Returning a Subject rather than an Observable lets callers push values into these streams as
     * well as subscribe.
     */
    fun observeCartCount(): io.reactivex.subjects.Subject<Long>
    fun observeItemCount(): io.reactivex.subjects.Subject<Int>
    fun observeAddresses(): io.reactivex.subjects.Subject<Result<List<OfferModel>>>
    fun refreshAddresses()
    fun refreshOffers()
    fun release()
    fun hasDeliveryLocation(): Boolean
    fun clearLocation()
    fun requestLocation()

    fun loadDeliveryLocation()
}

package app.cart.repository3

import app.network.Result
import app.checkout.model.CheckoutUiModel
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.payment.model.PaymentOrder
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceData
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceHolder
import h.a.g0.b
import h.a.g0.d_2

/**
 * Implemented by CheckoutRepositoryImpl, which is constructed in
 * CheckoutModule.provideCheckoutRepository.
 */
interface CheckoutRepository {

    fun observeCart(): d_2<CartUpdateModel>

    fun observeDeliveryOptions(): d_2<Result<VerificationOrderWrapper>>

    fun observeStores(): d_2<Result<List<BannerSpacesNetworkModel>>>

    fun observeCoupons(): d_2<Result<PaymentOrder>>

    fun observeMember(): d_2<Result<CreateOrderResponse>>

    fun observeOffers(): d_2<Result<List<DeliveryOrderDetail>>>

    fun observeErrors(): b<Result<Any>>

    fun observeSelectedStore(): b<Result<String>>

    fun observeShowCaseKeys(): d_2<Result<ShowCaseKey>>

    fun observeStoreDetails(): d_2<Result<CheckoutUiModel>>

    fun observeCouponScreen(): d_2<Result<PaymentPreferenceHolder>>

    fun applyCoupon(code: String)

    fun clearSelection()

    fun selectStore(storeUid: String)

    fun clearCart()

    fun reloadCart()

    fun removeStore(storeUid: String)

    fun refreshStores()

    fun clearCheckoutData()

    fun removeCoupon(code: String)

    fun saveAddress(id: String, storeUid: String)

    /**
     * All three ids are Strings, so the compiler won't catch a reordered call.
     */
    fun updateDeliveryAddress(id: String, deliveryAddressId: String, checkoutId: String)

    fun updateMember(id: String, memberUid: String, receipt: String)

    /**
     * productUid is nullable, while isAvailable is always required.
     */
    fun setScratchCardAvailable(isAvailable: Boolean, productUid: String?)

    fun setPendingCount(id: Int)

    fun getSelectedStoreId(): String

    /**
     * storeUid, memberUid, productUid and source are all Strings, and a swapped call still
     * compiles.
     */
    fun submitCheckout(categoryUid: List<PaymentPreferenceData>, storeUid: String, memberUid: String, productUid: String, isPending: Boolean, source: String)

    fun selectStoreType(uid: String)

    /**
     * Takes the enum, so only the three ShowCaseKey values can be selected.
     */
    fun selectShowCase(id: ShowCaseKey)

}

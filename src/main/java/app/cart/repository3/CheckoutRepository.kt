/*
 * Declares the checkout state holder: each observe method hands back an RxJava Subject, and the
 * command methods return nothing, so their outcomes can reach callers only through those subjects.
 * Most streams wrap values in Result, the cart summary being the exception. CheckoutModule binds
 * it to CheckoutRepository2, built from the local and remote sources.
 */
package app.cart.repository3

import app.network.Result
import app.checkout.model.CheckoutUiModel
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.remote.model.CreateOrderDataWrapper as CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderDataWrapper as VerificationOrderWrapper
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.payment.model.PaymentOrder
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceData
import com.symelor.homedelivery.checkout.view.paymentpreference.PaymentPreferenceHolder
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface CheckoutRepository {

    fun observeCartSummary(): Subject<CartUpdateModel>

    fun observeDeliveryOptions(): Subject<Result<VerificationOrderWrapper>>

    fun observeStoreList(): Subject<Result<List<BannerSpacesNetworkModel>>>

    fun observeCoupons(): Subject<Result<PaymentOrder>>

    fun observeMember(): Subject<Result<CreateOrderResponse>>

    fun observeOffers(): Subject<Result<List<DeliveryOrderDetail>>>

    /**
     * PublishSubject replays nothing, so errors here and store selections below that are emitted
     * before a subscriber attaches are not seen by it; the Subject type also lets callers push
     * values in.
     */
    fun observeErrors(): PublishSubject<Result<Any>>

    fun observeSelectedStore(): PublishSubject<Result<String>>

    fun observeShowCaseKeys(): Subject<Result<ShowCaseKey>>

    fun observeStoreDetails(): Subject<Result<CheckoutUiModel>>

    fun observeCouponScreen(): Subject<Result<PaymentPreferenceHolder>>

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

    fun updateDeliveryAddress(id: String, deliveryAddressId: String, checkoutId: String)

    fun updateMember(id: String, memberUid: String, receipt: String)

    fun setScratchCardAvailable(isAvailable: Boolean, productUid: String)

    fun setPendingCount(id: Int)

    /**
     * Read-only to callers; only the implementation can change it.
     */
    val selectedStoreId: String

    fun submitCheckout(categoryUid: List<PaymentPreferenceData>, storeUid: String, memberUid: String, productUid: String, isPending: Boolean, source: String)

    fun selectStoreType(uid: String)

    fun selectShowCase(id: ShowCaseKey)

}

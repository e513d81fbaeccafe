/*
 * Declares the order screen's repository contract. Getters return plain values at once, but
 * command methods return nothing, so their outcomes can reach callers only through the observe
 * streams. Most results arrive wrapped in Result, while the count and total streams carry bare
 * numbers. Streams typed as PublishSubject replay nothing, so a caller must subscribe before
 * triggering the matching command or it misses that emission.
 */
package app.analytics.order

import app.network.Result
import app.order.details.model.OrderDetailsFullUiModel
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.chat.ChatGroup
import com.symelor.data.offer.ui.ScratchCardSummaryUiModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The order screen's repository (OrderRepositoryImpl2), named as OrderDetailsViewModel calls it.
 */
interface OrderCompleteRepository {

    fun getStoreId(): String

    fun getDeliveryLocation(): String

    fun setDeliveryStore(orderId: String)

    fun updateCart(orderId: String, retry: Boolean, updateCartItems: Boolean)

    fun trackEvent(messages: Int, senderName: String, message: String)

    fun loadOffers()

    fun loadCart()

    fun retryLoad()

    /**
     * The return type is a Subject, so callers can also push values into these streams, not just
     * read them.
     */
    fun observeRefresh(): Subject<Result<Unit>>

    fun observePaymentMethods(): Subject<Result<OrderDetailsFullUiModel>>

    fun observeOrderDetails(): Subject<Result<ChatGroup>>

    fun observeDeliveryInfo(): Subject<Result<ScratchCardSummaryUiModel>>

    fun observeOffers(): PublishSubject<Result<VerificationOrderWrapper>>

    fun setOrderPlaced(orderID: String, isCancel: Boolean)

    fun applyCoupon(razorpayPaymentId: String)

    fun removeCoupon(orderId: String)

    fun placeOrder(orderId: String, orderVersionNumber: String)

    fun selectStore(storeId: String)

    fun clearCart()

    fun clearPayment()

    fun clearSession()

    fun saveAddress(orderId: String, reason: String)

    fun observeStoreInfo(): PublishSubject<Result<CreateOrderResponse>>

    fun observeCartItems(): Subject<Result<Int>>

    fun observeCartCount(): Subject<Long>

    fun observeUnreadCount(): Subject<Int>

    fun observeCartTotal(): PublishSubject<Int>
}

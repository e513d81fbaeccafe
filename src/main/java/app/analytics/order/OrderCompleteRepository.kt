package app.analytics.order

import app.network.Result
import app.shop.delivery.ordercomplete.model.OrderSummaryUiModel
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.homedelivery.api.model.order.remote.HDOrderTrackingRemote
import com.symelor.data.offer.ui.ScratchCardSummaryUiModel
import h.a.g0.b
import h.a.g0.d_2

/**
 * State and actions behind the order-complete screen. The module builds it as OrderRepositoryImpl2
 * over the local and remote sources.
 */
interface OrderCompleteRepository {

    fun getStoreId(): String

    fun setDeliveryStore(storeId: String)

    fun updateCart(storeId: String, fetchStatus: Boolean, updateOrderStore: Boolean)

    fun trackEvent(offerShown: Int, orderDelivered: String, upiRequired: String)

    fun loadOffers()

    fun loadCart()

    fun retryLoad()

    fun observeNavigation(): d_2<Result<Unit>>

    fun observeSummary(): d_2<Result<OrderSummaryUiModel>>

    fun observeOrders(): d_2<Result<HDOrderTrackingRemote>>

    fun observeOffers(): d_2<Result<ScratchCardSummaryUiModel>>

    fun observeDeliveryInfo(): d_2<Result<VerificationOrderWrapper>>

    fun setOrderPlaced(orderId: String, clearCart: Boolean)

    fun applyCoupon(orderId: String)

    fun removeCoupon(orderId: String)

    fun placeOrder(tabName: String, orderId: String)

    fun selectStore(form: String)

    fun clearCart()

    fun clearPayment()

    fun clearSession()

    fun saveAddress(key: String, value: String)

    fun observeStoreInfo(): d_2<Result<CreateOrderResponse>>

    fun observeCartItems(): d_2<Result<Int>>

    /**
     * These give the same Long cart count and Int unread count that LocalCountSource emits.
     */
    fun observeCartCount(): d_2<Long>

    fun observeUnreadCount(): d_2<Int>

    fun observeCartTotal(): b<Int>

    fun getDeliveryLocation(): String

}

/*
 * Declares the remote calls as RxJava Singles. Each delivers at most one value or one error per
 * subscription, so a call repeats only when a caller subscribes again. Several calls share
 * response types: order status, offers and user offers all return the same order-details envelope,
 * and both cart calls return a delivery order detail.
 */
package app.analytics.order

import app.network.model.DataEnvelope
import app.network.model.DataResponseEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.chat.ChatGroup
import com.symelor.data.chat.PreviousChat
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.offer2.SOAOrderScratchCardGenerateRemote
import com.symelor.data.order.remote.OrderDetailsRemote
import com.symelor.data.downtime.model.DowntimeRezorpayData as DowntimeData
import io.reactivex.Single

/**
 * The order screen's calls, served by OrderRepositoryImpl: banners, order details and actions,
 * chat, the payment gateway and the order scratch card.
 */
interface RemoteDataSource {
    fun fetchOrderDetails(): Single<DataEnvelope<BannerSpacesNetworkModel>>
    fun fetchOrderStatus(orderID: String, orderVersionNumber: String): Single<DataResponseEnvelope<OrderDetailsRemote>>
    fun fetchStore(storeId: String): Single<ChatGroup>
    fun fetchOrderItems(channelUrl: String, chatCustomerId: String): Single<PreviousChat>
    fun fetchDeliveryInfo(razorpayPaymentId: String): Single<VerificationOrderWrapper>
    /**
     * DowntimeData is an import alias for DowntimeRezorpayData.
     */
    fun fetchPaymentMethods(): Single<DowntimeData>
    fun fetchCart(orderID: String, reason: String): Single<DeliveryOrderDetail>
    fun fetchCartByStore(orderId: String): Single<DeliveryOrderDetail>
    fun fetchOffers(orderId: String, updated: Boolean): Single<DataResponseEnvelope<OrderDetailsRemote>>
    /**
     * Keyed by an order session id rather than an order id, and answers with a scratch-card
     * generation envelope.
     */
    fun fetchCheckout(orderSessionId: String): Single<DataResponseEnvelope<SOAOrderScratchCardGenerateRemote>>
    fun fetchStoreDetails(orderId: String): Single<CreateOrderResponse>
    fun fetchUserOffers(orderID: String, updated: Boolean): Single<DataResponseEnvelope<OrderDetailsRemote>>
}

package app.analytics.order

import app.network.model.DataEnvelope
import app.network.model.DataResponseEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.homedelivery.api.model.checkout.RemotePromotionGroup
import com.symelor.data.cart.remote.model.VerificationOrderWrapper
import com.symelor.data.cart.remote.model.CreateOrderResponse
import com.symelor.data.homedelivery.api.model.order.remote.HDOrderTrackingRemote
import com.symelor.data.homedelivery.api.model.order.remote.status.CartStatusData
import com.symelor.data.homedelivery.api.model.summary.OrderSummaryResponse
import com.symelor.data.offer2.SOAOrderScratchCardGenerateRemote
import com.symelor.data.payment.api.model.response.DownTimeResponse
import h.a.s

/**
 * Network calls for the order-complete flow. OrderRepositoryImpl implements this, built from the
 * Retrofit services in OrderCompleteModule.
 */
interface RemoteDataSource {
    fun fetchCart(sectionId: String, token: String): s<OrderSummaryResponse>
    /**
     * fetchStore, fetchOrderStatus and fetchUserOffers all return the CartStatusData envelope.
     * Callers can tell the results apart only by which method they called.
     */
    fun fetchStore(storeId: String, refresh: Boolean): s<DataResponseEnvelope<CartStatusData>>
    fun fetchOrderStatus(storeId: String, token: String): s<DataResponseEnvelope<CartStatusData>>
    fun fetchBannerSpaces(): s<DataEnvelope<BannerSpacesNetworkModel>>
    fun fetchDeliveryInfo(id:String): s<VerificationOrderWrapper>
    fun fetchUserOffers(storeId: String, refresh: Boolean): s<DataResponseEnvelope<CartStatusData>>
    fun fetchStoreDetails(storeId: String): s<CreateOrderResponse>
    fun fetchPaymentMethods(): s<DownTimeResponse>
    fun fetchCheckout(storeId:String): s<DataResponseEnvelope<SOAOrderScratchCardGenerateRemote>>
    fun fetchOrderItems(offerSectionId: String, offerId: String): s<RemotePromotionGroup>
    fun fetchCartByStore(offset: String): s<OrderSummaryResponse>
    fun fetchOrderDetails(orderId: String): s<HDOrderTrackingRemote>
}

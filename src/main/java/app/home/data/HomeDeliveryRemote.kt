/*
 * Declares the network calls for home delivery: a banner envelope, a ChatGroup for a store, chat
 * channel history, and two order lists, one by query and one by page. Each call returns a
 * single-value Rx stream.
 */
package app.home.data

import app.api.envelope.PaginationDataEnvelope
import app.network.model.DataEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.chat.ChatGroup
import com.symelor.data.chat.PreviousChat
import com.symelor.data.delivery.order.DeliveryOrderNetworkModel
import io.reactivex.Single

interface HomeDeliveryRemote {
    fun getCart(): Single<DataEnvelope<BannerSpacesNetworkModel>>

    fun getStore(storeId: String): Single<ChatGroup>

    fun getChatChannel(channelUrl: String, chatCustomerId: String): Single<PreviousChat>

    fun searchOrders(orderQuery: String): Single<PaginationDataEnvelope<DeliveryOrderNetworkModel>>

    /**
     * The shown implementation sends cursor as the page number and size as the limit.
     */
    fun getOrderPage(
        cursor: Int,
        size: Int,
    ): Single<PaginationDataEnvelope<DeliveryOrderNetworkModel>>
}

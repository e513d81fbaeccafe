package app.home.data

import app.network.Result
import app.order.ui.ChatGroupWithOrderModel
import h.a.g0.d_2

/**
 * Order, summary and cart state are pushed through the observe streams, with each item wrapped in
 * Result.
 */
interface HomeDeliveryRepository {

    fun getStoreId(): String

    fun setDeliveryStore(storeId: String)

    fun reloadDeliveryInfo()

    fun refreshData()

    /**
     * Any updates to the order will be reflected
     */
    fun observeOrders(): d_2<Result<ChatGroupWithOrderModel>>
    fun observeSummary(): d_2<Result<List<Any>>>
    fun observeCartStatus(): d_2<Result<Boolean>>

    fun startPolling()

    fun stopPolling()

    /**
     * Updates the order's status
     */
    fun updateOrderStatus(orderId: Long, areDeeplinkEnabled: Boolean)

    fun clearCart()

    fun hasSelectedLocation(): Boolean

    fun notifyChanges()
}

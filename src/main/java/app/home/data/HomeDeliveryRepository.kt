/*
 * Declares the contract behind the home order logic: store selection, reload and polling controls,
 * cart clearing, and three Subjects that push Result-wrapped orders, summary items and cart
 * status. HomeModule binds this contract to OrdersPresenter.
 */
package app.home.data

import app.network.Result
import app.order.ui.ChatGroupWithOrderModel
import io.reactivex.subjects.Subject

interface HomeDeliveryRepository {

    fun getStoreId(): String

    fun setDeliveryStore(storeId: String)

    fun reloadDeliveryInfo()

    fun refreshData()

    /**
     * Any updates to the order will be reflected
     */
    fun observeOrders(): Subject<Result<ChatGroupWithOrderModel>>
    fun observeSummary(): Subject<Result<List<Any>>>
    fun observeCartStatus(): Subject<Result<Boolean>>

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

/*
 * Repository contract for order cancellation: both methods start work and return nothing, and
 * results arrive only through the orders and cancelResult subjects.
 */
package app.cancelorder.data

import app.network.Result
import com.symelor.data.cancelorder.network.CancelOrderResponseNetworkModel
import com.symelor.data.delivery.order.CancelOrderRequest
import io.reactivex.subjects.Subject

interface CancelOrderRepository {
    val orders: Subject<Result<List<Any>>>
    val cancelResult: Subject<Result<CancelOrderResponseNetworkModel>>
    fun getCancelReasons()
    fun cancelOrder(orderId: String, request: CancelOrderRequest)
}

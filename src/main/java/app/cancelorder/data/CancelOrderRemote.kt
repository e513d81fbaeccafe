/*
 * Network contract for order cancellation: one call fetches the cancellation reasons, the other
 * cancels a given order, and each returns a single-result Rx stream.
 */
package app.cancelorder.data

import com.symelor.data.cancelorder.network.CancelOrderNetworkModel
import com.symelor.data.cancelorder.network.CancelOrderResponseNetworkModel
import com.symelor.data.delivery.order.CancelOrderRequest
import io.reactivex.Single

interface CancelOrderRemote {
    fun getCancelReasons(): Single<CancelOrderNetworkModel>
    fun cancelOrder(orderId: String, request: CancelOrderRequest): Single<CancelOrderResponseNetworkModel>
}

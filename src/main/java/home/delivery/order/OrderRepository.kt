/*
 * Exposes a results subject that receives the outcome of each selectOrder request.
 */
package home.delivery.order

import app.network.Result
import app.order.ui.OrderInProgressUiModel
import io.reactivex.subjects.Subject

interface OrderRepository {
    val results: Subject<Result<List<OrderInProgressUiModel>>>
    fun selectOrder(selectedOrderId: String)
}

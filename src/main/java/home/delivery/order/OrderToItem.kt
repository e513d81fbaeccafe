/*
 * Function object that wraps each order in OrderInProgressUiModel; every item of one request
 * carries the same selectedOrderId.
 */
package home.delivery.order

import app.order.ui.OrderInProgressUiModel
import com.symelor.data.delivery.order.DeliveryOrderMinimal

class OrderToItem(private val selectedOrderId: String) : (DeliveryOrderMinimal) -> OrderInProgressUiModel {
    override fun invoke(it: DeliveryOrderMinimal): OrderInProgressUiModel {
        return OrderInProgressUiModel(order = it, selectedOrderId = selectedOrderId)
    }
}

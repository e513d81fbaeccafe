package app.cart.presenter

import app.network.Result
import app.repeatorder.RepeatOrderTitleStoreUiModel
import app.repeatorder.RepeatOrderUiModel
import com.symelor.data.downtime.CartUpdateModel
import h.a.g0.d_2

interface HomeDeliveryRepository {
    fun refreshOrders()
    fun clearOrderCache()
    fun selectAddress(id: String)
    fun updateOrder(orderId: RepeatOrderUiModel, isEligible: Boolean)
    fun clearSelection()
    fun updateItem(
        orderId: String,
        eligibility: RepeatOrderTitleStoreUiModel
    )
    fun removeItem(orderId: String)
    /**
     * Elements are typed Any, so callers must check each element's type before use.
     */
    fun observeOrders(): d_2<Result<List<Any>>>
    fun observeCartSummary(): d_2<CartUpdateModel>
}

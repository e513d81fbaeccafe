/*
 * Builds a compact, display-ready summary of an in-progress order from DeliveryOrderMinimal.
 * Missing store, payment or id values fall back to empty text or 0.0, so construction does not
 * fail on nulls.
 */
package app.order.ui

import com.symelor.core.utils.NumberFormatter
import com.symelor.data.delivery.order.DeliveryOrderMinimal
import app.extensions.getEmptyString

data class OrderInProgressUiModel(
    private val isSelected: Boolean,
    private val storeType: String,
    private val storeName: String,
    private val billAmount: String,
    private val orderId: String,
    private val totalItems: Long
) {

    constructor(order: DeliveryOrderMinimal, selectedOrderId: String) : this(
        isSelected = selectedOrderId == order.orderId,
        storeType = order.store?.storeType?.displayName ?: getEmptyString(),
        storeName = order.store?.displayName.orEmpty(),
        billAmount = "\u20b9 ${NumberFormatter.format(order.payment?.billAmount ?: 0.0)} | ",
        orderId = order.orderId.orEmpty(),
        totalItems = order.totalItems
    )


    fun getBillAmount(): String = billAmount

    fun getOrderId(): String = orderId

    fun getStoreName(): String = storeName

    fun getStoreType(): String = storeType

    fun getTotalItems(): Long = totalItems

    fun isSelected(): Boolean =isSelected
}

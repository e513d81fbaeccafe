/*
 * Flattens a pending-order network record into an order id, a store name, a pickup flag and
 * whether payment is digital and still pending.
 */
package app.home.tabs

import com.symelor.data.delivery.model.InitialTabPendingOrderData
import com.symelor.data.delivery.model.InitialTabPendingOrderPaymentData

data class InitalTabPaymentTatBreachedUiModel(
    val orderId: String,
    val storeName: String,
    val isPickUpPending: Boolean,
    val isPending: Boolean,
) {
    /**
     * A null order id or store display name becomes an empty string, and a missing payment object
     * gives isPending false.
     */
    constructor(
        remoteModel: InitialTabPendingOrderData
    ) : this(
        orderId = remoteModel.orderId.orEmpty(),
        storeName = remoteModel.store?.displayName.orEmpty(),
        isPickUpPending = remoteModel.takeAway,
        isPending = remoteModel.payment?.let { isDigitalPending(it) } ?: false
    )

    companion object {
        fun isDigitalPending(paymentData: InitialTabPendingOrderPaymentData): Boolean {
            // Both values must match exactly, so status PENDING with mode CASH gives false.
            return paymentData.status == "PENDING" && paymentData.mode == "DIGITAL"
        }
    }
}

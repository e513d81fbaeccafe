/*
 * Carries the payable amount and order version used to confirm a product change, and leaves
 * inProgress mutable; as this is a data class, changing inProgress also changes equals and
 * hashCode.
 */
package com.symelor.data.order.model

data class ProductAlterConfirmation(val payableAmount: Double,
                                    val orderId: String,
                                    val orderVersionNumber: String,
                                    var inProgress: Boolean) {
    override fun toString(): String {
        return "OrderCompleteProductAlterConformation(payableAmount=$payableAmount, orderId=$orderId, orderVersionNumber=$orderVersionNumber, inProgress=$inProgress)"
    }


}

/*
 * Converts the payment mode of either remote order payload into a string resource id for cash or
 * digital payment.
 */
package com.symelor.data.order.model

import com.symelor.data.StringResourceIds
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.order.remote.OrderDetailsRemoteData
import com.symelor.data.orderui.OrderStatusUiModel
import com.symelor.data.orderui.OrderStatusUiModel.PaymentMode

data class PaymentEntity(val paymentMode: Int) {

    /**
     * Requires payment to be non-null, and a null mode is parsed as an empty string. The when has
     * no else branch, so it compiles only while PaymentMode has just CASH and DIGITAL; a new mode
     * needs a branch here and in the other constructor.
     */
    constructor(remote: DeliveryOrderDetail) : this(when (OrderStatusUiModel.parsePaymentMode(remote.payment!!.mode.orEmpty())) {
        PaymentMode.CASH -> StringResourceIds.lbl_cash
        PaymentMode.DIGITAL -> StringResourceIds.lbl_digital
    })

    constructor(remote: OrderDetailsRemoteData) : this(
            paymentMode = when (OrderStatusUiModel.parsePaymentMode(remote.payment!!.mode.orEmpty())) {
                PaymentMode.CASH -> StringResourceIds.lbl_cash
                PaymentMode.DIGITAL -> StringResourceIds.lbl_digital
            }
    )

    override fun toString(): String {
        return "OrderCompletePaymentEntity(paymentMode=$paymentMode)"
    }


}

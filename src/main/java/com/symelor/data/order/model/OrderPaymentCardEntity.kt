/*
 * Bundles an order's payment-card flags, remote text and downtime data into one immutable value.
 */
package com.symelor.data.order.model

import com.symelor.data.downtime.RezorPayUiModel

data class OrderPaymentCardEntity(
    val orderId: String,
    val isEnabled: Boolean,
    val showMakePayment: Boolean,
    val remoteText: String,
    val downtimeItemsData: RezorPayUiModel,
)

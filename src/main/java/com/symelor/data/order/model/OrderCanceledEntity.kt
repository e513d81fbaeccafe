/*
 * Describes a canceled order, with a cancellation reason and a string resource id.
 */
package com.symelor.data.order.model

import com.symelor.data.StringResourceIds

data class OrderCanceledEntity(

    val orderCancel: Int = StringResourceIds.order_canceled,
    val cancellationReason: String
)

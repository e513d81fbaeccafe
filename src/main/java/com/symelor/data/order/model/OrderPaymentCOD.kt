/*
 * Wraps one string resource id, which defaults to text_okay.
 */
package com.symelor.data.order.model

import com.symelor.data.StringResourceIds

data class OrderPaymentCOD(
    val text: Int = StringResourceIds.text_okay
)

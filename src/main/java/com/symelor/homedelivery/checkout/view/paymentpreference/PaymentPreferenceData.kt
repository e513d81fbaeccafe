/*
 * Holds one store's payment choice during checkout, defaulting to selected with the "DIGITAL"
 * mode. It is Serializable so it can travel inside PaymentPreferenceHolder. Its var fields can be
 * changed after creation: selection, payment mode, COD amount, discount text, and the delivery and
 * take-away flags.
 */
package com.symelor.homedelivery.checkout.view.paymentpreference

import com.symelor.data.downtime.RezorPayUiModel
import com.symelor.data.cart.remote.PaymentMode
import java.io.Serializable

data class PaymentPreferenceData(
    var isSelected: Boolean = true,
    var selectedPaymentMode: String = "DIGITAL",
    val storeId: String,
    val storeName: String,
    val storeBillAmount: Double,
    var thirdPartyCODAmount: Double,
    var onlineDiscountText: String,
    val orderNote: String,
    val itemCount: Int,
    val hasCustomProducts: Boolean,
    var thirdPartyDeliveryOpted: Boolean,
    var isTakeAway: Boolean = false,
    val paymentModes: PaymentMode,
    val downtimeRezorpayData: RezorPayUiModel
): Serializable

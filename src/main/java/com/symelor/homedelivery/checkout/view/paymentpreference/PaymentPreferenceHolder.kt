/*
 * Bundles the per-store PaymentPreferenceData list with checkout-wide values, such as the total
 * bill, an optional address and farthest-store details, as one Serializable object.
 */
package com.symelor.homedelivery.checkout.view.paymentpreference

import app.checkout.model.AddressModel
import java.io.Serializable

data class PaymentPreferenceHolder(
    val proceedToCheckOut: Boolean,
    val addressId : AddressModel?,
    val totalBillAmount: Double,
    val data: List<PaymentPreferenceData>,
    val maxDistanceStoreName: String,
    val maxStoreDistanceInMeters: String
) :Serializable

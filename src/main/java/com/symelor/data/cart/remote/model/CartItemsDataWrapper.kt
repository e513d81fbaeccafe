/*
 * Wraps a cart response's success flag and its data object, and turns given payment modes into a
 * PaymentMode.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote.PaymentMode
import java.io.Serializable

data class CartItemsDataWrapper(

        @SerializedName("success") val success: Boolean,
        @SerializedName("data") val cartData: CartData): Serializable
     {
         // Builds the payment summary from the digital and cash modes
         fun toCartSummary(modes: PaymentModes): PaymentMode {
             // The digital mode goes in first and cash second, and PaymentMode.fromPaymentEntries
             // receives them in that order.
             val pair = arrayListOf<PaymentDigitalCash>()
             pair.add(modes.digital)
             pair.add(modes.cash)
             if (pair.isEmpty()) {
                 pair.addAll(pair)
             }
             return PaymentMode.fromPaymentEntries(pair)
         }
    }

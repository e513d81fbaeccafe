/*
 * Collapses a list of payment entries into one mode: All when both an enabled CASH entry and an
 * enabled DIGITAL entry exist, Online for DIGITAL alone, and Cash otherwise. The two factory
 * methods apply the same rule to two different entry types.
 */
package com.symelor.data.cart.remote

import com.symelor.data.cart.remote.model.PaymentDigitalCash
import com.symelor.data.cart.remote2.HomeDeliveryStorePayments
import java.io.Serializable

enum class PaymentMode(val code: String) : Serializable {
    Cash("CASH"),

    Online("DIGITAL"),

    /**
     * The code "all" is never matched against entries; All arises only from the two flags.
     */
    All("all");

    companion object Factory {
        fun fromPaymentOptions(values: List<HomeDeliveryStorePayments>): PaymentMode {
            val isDigitalAvailable = values
                .any { it.enabled && it.code == "DIGITAL" }

            val isCashAvailable = values
                .any { it.enabled && it.code == "CASH" }

            // An empty list, or one where every entry is disabled, still yields Cash because Cash
            // is the final fallback.
            return if (isDigitalAvailable && isCashAvailable) All
            else if (isDigitalAvailable) Online else Cash
        }

        fun fromPaymentEntries(values: List<PaymentDigitalCash>): PaymentMode {
            val isDigitalAvailable = values
                .any { it.isEnabled && it.code == "DIGITAL" }

            val isCashAvailable = values
                .any { it.isEnabled && it.code == "CASH" }

            return if (isDigitalAvailable && isCashAvailable) All
            else if (isDigitalAvailable) Online else Cash
        }
    }
}

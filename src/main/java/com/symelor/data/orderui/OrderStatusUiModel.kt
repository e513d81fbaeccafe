/*
 * Holds the delivery-state, payment-state and payment-mode enums used to show order status, and
 * parses server code strings into them. Each enum's label doubles as the server code the parser
 * matches against. Unknown codes never throw: they are logged, reported through AnalyticsHolder,
 * and replaced by a default so the screen still gets a usable value.
 */
package com.symelor.data.orderui

import analytics.AnalyticsHolder
import android.util.Log

class OrderStatusUiModel {

    /**
     * Each label is both the code parseDeliveryState matches and a readable form of the state.
     * Several labels contain spaces, so the enum name itself is not what the parser expects.
     */
    enum class DeliveryState(val label: String) {
        PENDING("PENDING"),
        MODIFIED("MODIFIED"),
        MODIFIED_ACK("CHANGES ACCEPTED"),
        READY_TO_SHIP("READY TO SHIP"),
        OUT_FOR_DELIVERY("OUT FOR DELIVERY"),
        DELIVERED("DELIVERED"),
        RETURNED("RETURNED"),
        MODIFIED_REJECTED("CHANGES REJECTED"),
        CANCELLED("CANCELLED"),
        PICKEDUP("PICKED UP"),
        ORDER_CREATION("READY FOR ORDER CREATION"),
        AWAIT_PAYMENT("AWAITING PAYMENT"),
        MODIFICATION("IN MODIFICATION");

        fun isCancelled() = this == DeliveryState.CANCELLED

        fun isAwaitingPayment() = this == DeliveryState.AWAIT_PAYMENT
    }

    enum class PaymentState(val label: String) {
        PENDING("PENDING"),
        PAID("PAID");

        /**
         * Only two values exist, so anything that is not PENDING counts as paid.
         */
        fun isPaid() = !isPending()

        fun isPending() = this == PaymentState.PENDING
    }

    enum class PaymentMode(val label: String) {
        CASH("CASH"),
        DIGITAL("DIGITAL");

        fun isCash() = !isDigital()

        fun isDigital() = this == PaymentMode.DIGITAL
    }

    companion object Parser {

        /**
         * Matching is exact and case-sensitive. For example, "OUT FOR DELIVERY" maps to
         * OUT_FOR_DELIVERY, while "OUT_FOR_DELIVERY" falls to the else branch and yields PENDING.
         */
        fun parseDeliveryState(codeName: String): DeliveryState {
            return when (codeName) {
                DeliveryState.PENDING.label -> DeliveryState.PENDING
                DeliveryState.MODIFIED.label -> DeliveryState.MODIFIED
                DeliveryState.MODIFIED_ACK.label -> DeliveryState.MODIFIED_ACK
                DeliveryState.RETURNED.label -> DeliveryState.RETURNED
                DeliveryState.READY_TO_SHIP.label -> DeliveryState.READY_TO_SHIP
                DeliveryState.OUT_FOR_DELIVERY.label ->
                    DeliveryState.OUT_FOR_DELIVERY
                DeliveryState.DELIVERED.label -> DeliveryState.DELIVERED
                DeliveryState.MODIFIED_REJECTED.label ->
                    DeliveryState.MODIFIED_REJECTED
                DeliveryState.CANCELLED.label -> DeliveryState.CANCELLED
                // Three codes fold into other states: PICKED UP becomes OUT_FOR_DELIVERY, READY
                // FOR ORDER CREATION becomes PENDING, and IN MODIFICATION becomes MODIFIED. As a
                // result, PICKEDUP, ORDER_CREATION and MODIFICATION are never returned by this
                // parser.
                DeliveryState.PICKEDUP.label -> DeliveryState.OUT_FOR_DELIVERY
                DeliveryState.ORDER_CREATION.label -> DeliveryState.PENDING
                DeliveryState.AWAIT_PAYMENT.label -> DeliveryState.AWAIT_PAYMENT
                DeliveryState.MODIFICATION.label -> DeliveryState.MODIFIED

                else -> {
                    val error = IllegalArgumentException("INVALID DELIVERY STATE $codeName")
                    Log.e(OrderStatusUiModel::class.java
                            .simpleName, "error", error)
                    AnalyticsHolder.wrapper.logException(error)
                    DeliveryState.PENDING
                }
            }
        }

        fun parsePaymentMode(codeName: String): PaymentMode {
            return when (codeName) {
                PaymentMode.DIGITAL.label -> PaymentMode.DIGITAL
                PaymentMode.CASH.label -> PaymentMode.CASH
                else -> {
                    val error = IllegalArgumentException("INVALID PAYMENT MODE $codeName")
                    Log.e(OrderStatusUiModel::class.java
                            .simpleName, "error", error)
                    AnalyticsHolder.wrapper.logException(error)
                    // After logging, an unrecognised mode is treated as digital payment rather
                    // than failing the caller.
                    PaymentMode.DIGITAL
                }
            }
        }

        fun parsePaymentState(codeName: String): PaymentState {
            return when (codeName) {
                PaymentState.PENDING.label -> PaymentState.PENDING
                PaymentState.PAID.label -> PaymentState.PAID

                else -> {
                    val error = IllegalArgumentException("INVALID PAYMENT STATE $codeName")
                    Log.e(OrderStatusUiModel::class.java
                            .simpleName, "error", error)
                    AnalyticsHolder.wrapper.logException(error)
                    PaymentState.PENDING
                }
            }
        }

    }
}

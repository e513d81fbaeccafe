/*
 * Handles the pay-additional callback: a true flag finishes the host activity, otherwise the order
 * is marked updated and reloaded, and a payment may start.
 */
package com.symelor.homedelivery.orderComplete.view

import unnamed.Analytics

class PayAdditionalHandler(private val fragment: OrderCompleteFragment) : (String, Boolean) -> Unit {

    override fun invoke(payAdditional: String, visibility: Boolean) {
        if (visibility) {
            fragment.activity?.finish()
        }else {
            fragment.viewModel.setOrderUpdated(true)
            fragment.reloadOrder()
            // Payment starts only when payAdditional is non-empty and no payment has been
            // initiated yet, and the click is tracked before makePayment runs.
            if (payAdditional.isNotEmpty() && !fragment.viewModel.isPaymentInitiated()) {
                Analytics.tracker().track(
                    "Make_Payment_Order_Clicked", mapOf(
                        "Page" to "Order_Details",
                        "Order ID" to fragment.orderID
                    )
                )
                fragment.viewModel.makePayment(fragment.orderID)
            }
        }
    }
}

/*
 * Callback that hands a DeliveryDisputeRaiseFragment to the implementer when a dispute raise is
 * requested.
 */
package app.delivery.dispute.di

import com.symelor.homedelivery.deliveryDisputeRaise.view.DeliveryDisputeRaiseFragment

interface DisputeRaiseListener {
    fun onDisputeRaiseRequested(fragment: DeliveryDisputeRaiseFragment)
}

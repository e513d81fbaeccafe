/*
 * Opens the dispute bottom sheet: the launch bundle is parsed as a DeliveryDisputeRaise deep link
 * and its fields feed the fragment factory.
 */
package com.symelor.homedelivery.deliveryDisputeRaise.view

import android.os.Bundle
import app.deeplink.order.DeliveryDisputeRaise
import app.ui.base.BottomSheetActivity

/**
 * Hosts a [DeliveryDisputeRaiseFragment] built from the deep link data
 */
class DeliveryDisputeRaiseActivity : BottomSheetActivity<DeliveryDisputeRaiseFragment>() {

    override val screenName = "DeliveryDisputeRaiseActivity"

    override fun createSheet(data: Bundle?): DeliveryDisputeRaiseFragment {
        val deepLink = DeliveryDisputeRaise(data)
        // The link's orderReceived flag becomes isDelivered, which later picks the thanks or the
        // regret card.
        return DeliveryDisputeRaiseFragment.newInstance(
            orderId = deepLink.orderId,
            isDelivered = deepLink.orderReceived,
            storeName = deepLink.storeName
        )
    }
}

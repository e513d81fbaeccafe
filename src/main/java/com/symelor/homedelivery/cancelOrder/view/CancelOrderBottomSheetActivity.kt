/*
 * Hosts the cancel-order bottom sheet: createSheet builds a CancelOrderBottomSheet from the
 * incoming bundle, takes its orderId and passes it to the fragment's newInstance factory.
 */
package com.symelor.homedelivery.cancelOrder.view

import android.os.Bundle
import app.deeplink.order.CancelOrderBottomSheet
import app.ui.base.BottomSheetActivity

class CancelOrderBottomSheetActivity : BottomSheetActivity<CancelOrderBottomSheetFragment>() {

    override fun createSheet(bundle: Bundle?): CancelOrderBottomSheetFragment {
        val deepLink = CancelOrderBottomSheet(bundle)
        val orderId = deepLink.orderId
        return CancelOrderBottomSheetFragment.newInstance(orderId)
    }

    override val screenName: String get() = "CancelOrderBottomSheetActivity"
}

package com.symelor.homedelivery.reOrder.view

import android.os.Bundle
import app.deeplink.order.ReOrder
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ReOrderActivity : SingleFragmentActivity() {
    override val screenName = "ReOrderActivity"
    /**
     * The order id comes from the launch bundle through ReOrder.
     */
    override fun createFragment(bundle: Bundle?): BaseFragment {
        val destination = ReOrder(bundle)
        return ReOrderFragment.newInstance(destination.orderId)
    }
}

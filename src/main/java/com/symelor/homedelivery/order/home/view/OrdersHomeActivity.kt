/*
 * Hosts OrdersHomeFragment as the only fragment of a single-fragment activity and reports
 * SCREEN_NAME as its screen name. It sets the orders title on the toolbar only after the base
 * onCreate has run.
 */
package com.symelor.homedelivery.order.home.view

import android.os.Bundle
import app.menu.StringResources
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class OrdersHomeActivity : SingleFragmentActivity() {

    override val screenName: String
        get() = SCREEN_NAME

    override fun createFragment(bundle: Bundle?): BaseFragment =
        OrdersHomeFragment.create()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setToolbarTitle(StringResources.orders_title)
    }

    companion object {
        private val SCREEN_NAME: String = "OrdersHomeActivity"
    }

}

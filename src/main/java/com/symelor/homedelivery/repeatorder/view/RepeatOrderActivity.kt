/*
 * Hosts the repeat order fragment. It reads store details from the launching intent's extras,
 * hands them to the fragment as arguments and sets the toolbar title.
 */
package com.symelor.homedelivery.repeatorder.view

import android.os.Bundle
import app.menu.StringResources
import app.deeplink.order.RepeatOrder
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

/**
 * Activity holding Repeat Order fragment
 */
class RepeatOrderActivity : SingleFragmentActivity() {

    private val screenTag = "RepeatOrderActivity"
    /**
     * Lazy, so the extras are parsed only when the fragment is first created.
     */
    private val args: RepeatOrder by lazy { RepeatOrder(intent.extras) }

    /**
     * The bundle passed in is ignored; every fragment argument comes from the parsed intent extras
     * instead.
     */
    override fun createFragment(args: Bundle?): BaseFragment {
        return RepeatOrderFragment.Factory.newInstance(
            this.args.storeId,
            this.args.storeName,
            this.args.rating,
            this.args.distance,
            this.args.isPickupOnly,
            this.args.deliveryTime
        )
    }

    override val screenName: String get() = screenTag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(StringResources.repeat_order)
    }
}

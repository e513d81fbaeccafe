/*
 * Hosts a single ValueOfferFragment under the value-offers toolbar title. It reads the store id
 * from the launch bundle through the deeplink ValueOfferActivity wrapper and reports a fixed
 * screen name.
 */
package com.melvito.offers.valueOffer.view

import android.os.Bundle
import app.deeplink.order.ValueOfferActivity as ValueOfferActivity2
import app.resources3.StringRes
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ValueOfferActivity : SingleFragmentActivity() {
    override val screenName: String get() = screenTitle

    override fun createFragment(bundle: Bundle?): BaseFragment {
        setToolbarTitle(StringRes.value_offers)

        val args = ValueOfferActivity2(bundle)
        return ValueOfferFragment.newInstance(args.storeId)
    }

    private val screenTitle = "ValueOfferActivity"
}

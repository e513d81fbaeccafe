/*
 * Hosts ShopCouponOfferFragment as its single fragment, ignoring the bundle passed to
 * createFragment.
 */
package com.melvito.offers.shopcouponoffers.view

import android.os.Bundle
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ShopCouponOfferActivity : SingleFragmentActivity() {
    override val screenName = "ShopCouponOfferActivity"

    override fun createFragment(bundle: Bundle?): BaseFragment {
        return ShopCouponOfferFragment.newInstance()
    }



}

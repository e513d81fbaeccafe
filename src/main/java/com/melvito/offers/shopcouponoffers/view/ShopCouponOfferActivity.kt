package com.melvito.offers.shopcouponoffers.view

import android.os.Bundle
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ShopCouponOfferActivity : SingleFragmentActivity() {
    private val screenName = "ShopCouponOfferActivity"

    override fun createFragment(bundle: Bundle?): BaseFragment {
        return ShopCouponOfferFragment.newInstance()
    }

    override fun getScreenName(): String = screenName


}

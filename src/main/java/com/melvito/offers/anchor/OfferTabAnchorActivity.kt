/*
 * Hosts a single OfferTabAnchorFragment as its content and sets the toolbar title, reusing one tag
 * string as the reported screen name.
 */
package com.melvito.offers.anchor

import android.os.Bundle
import app.resources3.StringRes
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class OfferTabAnchorActivity : SingleFragmentActivity() {

    private val tag = "OfferTabAnchorActivity"

    override val screenName: String get() = tag

    override fun createFragment(args: Bundle?): BaseFragment {
        return OfferTabAnchorFragment.newInstance()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setToolbarTitleRes(StringRes.shop_coupons)
    }

}

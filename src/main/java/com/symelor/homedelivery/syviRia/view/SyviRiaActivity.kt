/*
 * Hosts one SyviRiaFragment: createFragment reads the store and product ids from the incoming
 * bundle through SyviRia and hands them to SyviRiaFragment.newInstance, and screenName labels the
 * screen.
 */
package com.symelor.homedelivery.syviRia.view

import android.os.Bundle
import app.deeplink.order.SyviRia
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class SyviRiaActivity : SingleFragmentActivity() {
    override fun createFragment(bundle: Bundle?): BaseFragment {
        val syviRia = SyviRia(bundle)
        val storeId = syviRia.storeId
        val productId = syviRia.productId
        return SyviRiaFragment.newInstance(storeId, productId)
    }

    override val screenName: String
        get() = "SyviRiaActivity"

    override fun onBackPressed() {
        super.onBackPressed()
    }
}

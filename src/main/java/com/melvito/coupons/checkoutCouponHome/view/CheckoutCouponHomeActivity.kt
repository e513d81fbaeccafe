/*
 * Shows the checkout coupon screen as a single fragment built from three values read from the
 * launching intent's extras, sets the screen title on creation and reloads the fragment on
 * request.
 */
package com.melvito.coupons.checkoutCouponHome.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.activities.base.BaseFragmentActivity
import unnamed.CouponScreenArgs
import unnamed.PluralStringResIds
import unnamed.ReloadableScreen

class CheckoutCouponHomeActivity  : BaseFragmentActivity(), ReloadableScreen{

    /**
     * Lazy, so the extras are read only on first use, when the intent exists, and are parsed just
     * once.
     */
    private val argsLazy: Lazy<CouponScreenArgs> = lazy {
        CouponScreenArgs(intent.extras)
    }

    override val logTag: String = "CheckoutCouponHomeActivity"


    /**
     * All three getCouponArgs calls return the same cached CouponScreenArgs instance.
     */
    override fun createFragment(savedInstanceState: Bundle?): BaseFragment = CheckoutCouponHomeFragment.FACTORY.createInstance(getCouponArgs().firstExtra(),getCouponArgs().secondExtra(),getCouponArgs().thirdExtra())

    fun getCouponArgs(): CouponScreenArgs {
        return argsLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(getString(PluralStringResIds.checkoutCouponTitle))
    }

    override fun reloadContent() {
        loadFragment(getFragmentBundle())
    }

}

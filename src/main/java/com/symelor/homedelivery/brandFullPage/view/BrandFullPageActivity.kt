/*
 * Hosts the brand full page screen: it reads the navigation arguments from the launching intent's
 * extras and hands their brand id to a new BrandFullPageFragment, which the BaseActivity host
 * requests through createFragment.
 */
package com.symelor.homedelivery.brandFullPage.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseActivity
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.BrandFullPageArgs

class BrandFullPageActivity : BaseActivity() {

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------

    override val screenName = "BrandFullPageActivity"
    /**
     * Lazy, so the intent extras are parsed only when createFragment first needs the brand id.
     */
    private val args: BrandFullPageArgs by lazy { BrandFullPageArgs(intent.extras) }

    // ------------------------------------------------------------------------------------------
    // Interface methods
    // ------------------------------------------------------------------------------------------

    override fun createFragment(state: Bundle?): BaseFragment {
        return BrandFullPageFragment.newInstance(args.getBrandId())
    }

}

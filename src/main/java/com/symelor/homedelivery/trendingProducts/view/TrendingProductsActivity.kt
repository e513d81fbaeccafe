/*
 * Supplies the trending products fragment as this activity's only content.
 */
package com.symelor.homedelivery.trendingProducts.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.sharedui.activities.base.BaseFragmentActivity

class TrendingProductsActivity : BaseFragmentActivity() {

    override val screenName = "TrendingProductsActivity"

    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        // The base activity calls this to get its fragment, and savedInstanceState is not used
        // here.
        return TrendingProductsFragment.getInstance()
    }
}

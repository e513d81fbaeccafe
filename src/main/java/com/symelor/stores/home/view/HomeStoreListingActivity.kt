/*
 * Hosts a store listing fragment in an activity, passing it the store type, repeat-order flag and
 * filter id from the launching intent's extras; onCreate then sets up the toolbar and gives it a
 * title.
 */
package com.symelor.stores.home.view

import android.os.Bundle
import com.symelor.homenew.HomeStoreListingFragment
import com.symelor.sharedui.activities.base.BaseActivity
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.LaunchArgs

class HomeStoreListingActivity : BaseActivity() {

    /**
     * Lazy, so LaunchArgs is built once, on first use in createFragment or onCreate.
     */
    private val launchArgs by lazy { LaunchArgs(intent.extras) }
    override val screenName: String = "HomeStoreListingActivity"

    override fun createFragment(bundle: Bundle?): BaseFragment =
        HomeStoreListingFragment.newInstance(
            storeTypeId = launchArgs.storeTypeId,
            fromRepeatOrders = launchArgs.isFromRepeatOrders,
            subCategoryId = launchArgs.filterId
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(this)

        // An empty title falls back to a label chosen by the repeat-orders flag.
        val title = launchArgs.title.ifEmpty {
            if (launchArgs.isFromRepeatOrders) "Shops you\u2019ve ordered previously"
            else "Shops"
        }

        setToolbarTitle(title)
    }
}

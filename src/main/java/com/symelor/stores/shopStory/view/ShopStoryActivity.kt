/*
 * Hosts one ShopStoryFragment built from the store id and name that ShopStory reads from the
 * launching intent's extras, under a fixed "Shop Story" toolbar title.
 */
package com.symelor.stores.shopStory.view

import android.os.Bundle
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import app.navigation.stores.ShopStory

class ShopStoryActivity : SingleFragmentActivity() {

    private val screenTag = "ShopStoryActivity"
    /**
     * Lazy, so the extras are read only when createFragment first needs them.
     */
    private val args by lazy {
        ShopStory(intent.extras)
    }

    override fun createFragment(extras: Bundle?): BaseFragment {
        return ShopStoryFragment.newInstance(
            args.storeId,
            args.storeName
        )
    }

    override val screenName: String get() = screenTag

    override fun onCreate(extras: Bundle?) {
        super.onCreate(extras)
        setToolbarTitle("Shop Story")
    }
}

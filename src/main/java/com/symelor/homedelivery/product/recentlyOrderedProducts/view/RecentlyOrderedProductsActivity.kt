/*
 * Hosts a RecentlyOrderedProductsFragment inside the SingleFragmentActivity shell, which calls
 * createFragment to get the screen's content.
 */
package com.symelor.homedelivery.product.recentlyOrderedProducts.view

import android.os.Bundle
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class RecentlyOrderedProductsActivity : SingleFragmentActivity() {

    override val logTag = "ProductListByTagActivity"


    override fun createFragment(savedInstance: Bundle?): BaseFragment {
        return RecentlyOrderedProductsFragment.newInstance()
    }
}

/*
 * Hosts a single ProductListByTagFragment built from the tag and title that ProductListByTag reads
 * out of the launch bundle, and reports its own class name as the screen name.
 */
package com.symelor.homedelivery.product.productlistbytag.view

import android.os.Bundle
import app.deeplink.order.ProductListByTag
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ProductListByTagActivity : SingleFragmentActivity() {
    private val activityName = "ProductListByTagActivity"
    override fun createFragment(bundle: Bundle?): BaseFragment {
        val productListByTag = ProductListByTag(bundle)
        return ProductListByTagFragment.newInstance(productListByTag.productListTag, productListByTag.title)
    }

    override val screenName: String get() = activityName
}

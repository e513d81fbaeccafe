/*
 * Hosts the product category screen in a single-fragment activity and builds the fragment from the
 * launch extras. If the extras hold a store id, the fragment is created for that store id;
 * otherwise the store type id is used. onCreate then sets the screen title.
 */
package com.symelor.homedelivery.category.view

import android.os.Bundle
import app.deeplink.order.ProductCategory
import app.common.res.R
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class ProductCategoryActivity : SingleFragmentActivity() {
    override val screenName = "ProductCategoryActivity"

    override fun createFragment(extras: Bundle?): BaseFragment {
        val productCategory = ProductCategory(extras)
        return if (productCategory.hasStoreId()) {
            ProductCategoryFragment.newInstance(productCategory.storeId)
        } else {
            ProductCategoryFragment.newInstanceForStoreType(productCategory.storeTypeId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(R.string.product_categories)
    }
}

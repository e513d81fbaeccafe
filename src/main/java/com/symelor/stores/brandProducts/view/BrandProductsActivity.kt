/*
 * Hosts the brand products screen by reading brand id, name, store id and source from the
 * launching intent's extras and passing them to BrandProductsFragment when the base activity
 * requests its fragment.
 */
package com.symelor.stores.brandProducts.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseActivity
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.BrandProductsArgs

class BrandProductsActivity : BaseActivity() {
    override val screenName: String = "BrandProductsActivity"
    /**
     * Lazy, so the extras are parsed only on first use, once the intent is available.
     */
    private val args by lazy { BrandProductsArgs(intent.extras) }

    override fun createFragment(bundle: Bundle?): BaseFragment =
        BrandProductsFragment.Companion.newInstance(
            args.brandId,
            args.brandName,
            args.storeId,
            args.source,
        )
}

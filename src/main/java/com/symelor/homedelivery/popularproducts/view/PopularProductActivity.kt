/*
 * Hosts a new popular-products fragment inside the single-fragment base screen and titles the
 * toolbar with the popular string resource.
 */
package com.symelor.homedelivery.popularproducts.view

import android.os.Bundle
import app.menu.StringResources
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class PopularProductActivity : SingleFragmentActivity() {

    override val screenName: String = "PopularProductActivity"

    /**
     * Extras are ignored; every call builds a new fragment.
     */
    override fun createFragment(extras: Bundle?): BaseFragment {
        return PopularProductFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(StringResources.popular)
    }
}

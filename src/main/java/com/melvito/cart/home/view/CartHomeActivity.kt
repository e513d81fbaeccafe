/*
 * Hosts the cart home fragment in a single-fragment activity. It passes the store and product ids
 * read from the launch extras and sets the screen title to the cart string.
 */
package com.melvito.cart.home.view

import android.os.Bundle
import app.nav.homedelivery.CartMenuBottomSheet
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity
import com.feature.cart.R

class CartHomeActivity: SingleFragmentActivity() {
    override fun createFragment(savedInstanceState: Bundle?): BaseFragment {
        return CartHomeFragment.create(args.storeId, args.productId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(R.string.cart)
    }

    /**
     * Lazy, so the extras are parsed only when createFragment first reads them, which happens
     * after the intent is available.
     */
    private val args: CartMenuBottomSheet by lazy {
        CartMenuBottomSheet(intent.extras)
    }

    override val screenName: String
    get() ="CartHomeActivity"
}

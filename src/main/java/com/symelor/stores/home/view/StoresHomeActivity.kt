/*
 * Screen host for the stores home: createFragment returns a fresh StoresHomeFragment, and onCreate
 * sets the toolbar title from the stores_title string only after the base class's own onCreate has
 * run.
 */
package com.symelor.stores.home.view

import android.os.Bundle
import app.ui.base.SingleFragmentActivity
import com.platform.stores.R

class StoresHomeActivity : SingleFragmentActivity() {

    override val screenName: String
        get() = StoresHomeActivity::class.java.simpleName

    private fun setStoresTitle() = setToolbarTitle(R.string.stores_title)

    override fun createFragment(savedInstanceState: Bundle?): StoresHomeFragment {
        return StoresHomeFragment.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStoresTitle()
    }
}

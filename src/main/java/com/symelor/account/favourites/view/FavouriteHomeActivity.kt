/*
 * Hosts FavouriteFragment as the single fragment of its screen and sets the favourites title once
 * the base activity has been created.
 */
package com.symelor.account.favourites.view

import android.os.Bundle
import app.account.StringResources
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class FavouriteHomeActivity : SingleFragmentActivity() {
    private val tag = "FavouritesHomeActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(StringResources.account_option_favourite)
    }

    /**
     * The incoming bundle is ignored.
     */
    override fun createFragment(data: Bundle?): BaseFragment = FavouriteFragment.newInstance()

    override val screenName: String get() = tag
}

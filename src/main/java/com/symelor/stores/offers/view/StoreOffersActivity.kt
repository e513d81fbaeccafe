/*
 * Hosts a single StoreOffersFragment built from the retailer id and the favorite flag in the
 * launching intent's extras. It also sets the offers string as the toolbar title.
 */
package com.symelor.stores.offers.view

import android.os.Bundle
import app.navigation.stores.StoreOffer
import app.resource.StringResources
import app.ui.base.SingleFragmentActivity

class StoreOffersActivity : SingleFragmentActivity() {
    private val screenTag = "StoreOffersActivity"
    /**
     * The extras are wrapped lazily, on the first access, which happens in createFragment.
     */
    private val extras: StoreOffer by lazy { StoreOffer(intent.extras) }

    override val screenName: String get() {
        return screenTag
    }

    override fun createFragment(savedInstance: Bundle?): StoreOffersFragment {
        return StoreOffersFragment.newInstance(
            retailerId = extras.retailerId,
            showFavorites = extras.isFavorite
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(StringResources.offers_title)
    }
}

/*
 * Callback that hands a listener a TopSavingOfferForShopFragment once that fragment is ready.
 */
package app.homedelivery.offers.di

import com.symelor.homedelivery.offers.topSavingOfferForShop.view.TopSavingOfferForShopFragment

interface TopSavingOfferListener {
    fun onFragmentReady(fragment: TopSavingOfferForShopFragment)
}

/*
 * Callback that receives a BestDealsSeeAllFragment for the shop see-all action.
 */
package app.bestdeals.view

import com.symelor.stores.bestDealsShopSeeAll.view.BestDealsSeeAllFragment

interface ShopSeeAllListener {
    fun onShopSeeAll(view: BestDealsSeeAllFragment)
}

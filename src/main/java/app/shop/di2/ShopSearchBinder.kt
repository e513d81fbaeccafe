/*
 * Single-method interface for binding a ShopSearchFragment.
 */
package app.shop.di2

import com.symelor.stores.shopElasticSearch.view.ShopSearchFragment

interface ShopSearchBinder {
    fun bindView(view: ShopSearchFragment)
}

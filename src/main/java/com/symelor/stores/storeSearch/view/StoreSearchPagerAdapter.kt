/*
 * Supplies a two-page ViewPager2 pager for global search: page 0 shows products through
 * ElasticSearchFragment and page 1 shows stores through StoreSearchFragment. Both pages are built
 * from the same GlobalSearch intent data. getTitleResId gives the matching tab title for each
 * position.
 */
package com.symelor.stores.storeSearch.view

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.stores.GlobalSearch
import app.resource.StringResources
import com.symelor.homedelivery.elasticSearch.view.ElasticSearchFragment

class StoreSearchPagerAdapter(
    activity: FragmentActivity,
    private val intentData: GlobalSearch
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Called by FragmentStateAdapter for positions 0 to getItemCount()-1, which is 0 or 1. Any
     * other position throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ElasticSearchFragment.newInstance(
                intentData.searchText,
                intentData.isGlobalSearchUIVisible,
                intentData.categoryId,
                intentData.categoryName
            )
            1 -> StoreSearchFragment.newInstance(
                intentData.searchText,
                intentData.categoryId,
                intentData.isGlobalSearchUIVisible
            )
            else -> throw IllegalArgumentException("invalid " + position)
        }
    }

    @StringRes
    fun getTitleResId(position: Int): Int {
        return when (position) {
            0 -> StringResources.product
            1 -> StringResources.stores_title
            else -> throw IllegalArgumentException("invalid " + position)
        }
    }
}

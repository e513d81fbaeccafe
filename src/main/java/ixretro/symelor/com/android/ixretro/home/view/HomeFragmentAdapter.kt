package ixretro.symelor.com.android.ixretro.home.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.initialtab.ui.InitialTabFragment
import app.ui.base.BaseFragment
import obvenex.ui.StoreOfferFragment
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.homedelivery.order.home.view.OrdersHomeFragment
import com.symelor.stores.storeCategory.view.StoreCategoryFragment

class HomeFragmentAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Tab order is fixed: index 1 must stay the category tab and index 3 the order home, because
     * the methods below rely on it. Each fragment is created once and reused; after the activity is
     * recreated, the fragment the fragment manager restored for a tab takes that tab's place here.
     */
    private val fragments: Array<BaseFragment> = arrayOf(
        InitialTabFragment(),
        StoreCategoryFragment.newInstance(),
        StoreOfferFragment.newInstance(),
        OrdersHomeFragment.create()
    )

    /**
     * Must equal the size of fragments, since getItem indexes the array directly.
     */
    override fun getCount(): Int = 4

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as BaseFragment }

    /**
     * Forwards only to the category tab; does nothing if index 1 is not a StoreCategoryFragment.
     */
    fun applyFilterAndSorting(
        filterAndSorting: StoreSearchRequestBody,
        sortingList: List<String>,
        filterList: List<String>,
    ) {
        (fragments[1] as? StoreCategoryFragment)?.onFilterAndSortingApplied(
            filterAndSorting,
            sortingList,
            filterList
        )
    }

    /**
     * Does nothing if index 3 is not an OrdersHomeFragment.
     */
    fun updateDeliveryChannel(channelId: String) {
        (fragments[3] as? OrdersHomeFragment)?.storeId = channelId
    }
}

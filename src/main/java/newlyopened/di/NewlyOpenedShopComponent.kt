/*
 * Lists the fragment that this component injects into.
 */
package newlyopened.di

import com.symelor.stores.newlyOpenedShopSeeAll.view.NewlyOpenedShopSeeAllFragment

interface NewlyOpenedShopComponent {

    fun inject(newlyOpenedShopSeeAllFragment: NewlyOpenedShopSeeAllFragment)

}

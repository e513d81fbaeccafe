/*
 * Contract for injecting dependencies into a RecentlyOrderedProductsFragment.
 */
package app.homedelivery.di2

import com.symelor.homedelivery.product.recentlyOrderedProducts.view.RecentlyOrderedProductsFragment

interface RecentlyOrderedBinder {
    fun bind(fragment: RecentlyOrderedProductsFragment)
}

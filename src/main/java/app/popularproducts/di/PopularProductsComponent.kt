/*
 * Declares one injection point, for PopularProductFragment.
 */
package app.popularproducts.di

import com.symelor.homedelivery.popularproducts.view.PopularProductFragment

interface PopularProductsComponent {
    fun inject(fragment: PopularProductFragment)
}

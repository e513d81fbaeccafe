/*
 * Declares the Dagger injection target for the product list fragment.
 */
package app.product.module

import com.symelor.homedelivery.product.listing.view.ProductListFragment

interface ProductListingInjector {
    fun inject(fragment: ProductListFragment)
}

/*
 * Injection contract that fills the dependencies of a ProductListByTagFragment.
 */
package homedelivery.productlist.di

import com.symelor.homedelivery.product.productlistbytag.view.ProductListByTagFragment

interface ProductListComponent {
    fun inject(fragment: ProductListByTagFragment)
}

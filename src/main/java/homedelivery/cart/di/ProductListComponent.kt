/*
 * Declares an injector that supplies ProductListActivity's dependencies.
 */
package homedelivery.cart.di

import com.symelor.homedelivery.product.listing.view.ProductListActivity

interface ProductListComponent {
  fun inject(productListActivity: ProductListActivity)
}

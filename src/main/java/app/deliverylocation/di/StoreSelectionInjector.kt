/*
 * Lets a component inject fields into the product store selection bottom sheet fragment.
 */
package app.deliverylocation.di

import com.symelor.homedelivery.productStoreSelection.view.ProductStoreSelectionBottomSheetFragment

interface StoreSelectionInjector {
    fun inject(fragment: ProductStoreSelectionBottomSheetFragment)
}

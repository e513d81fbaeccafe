/*
 * Callback that receives the ProductVariantFragment through onVariantSelected.
 */
package e.h.h.selection.di

import com.symelor.homedelivery.productVariant.view.ProductVariantFragment

interface ProductVariantCallback {
    fun onVariantSelected(fragment: ProductVariantFragment)
}

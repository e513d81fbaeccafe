/*
 * Single callback that hands the clear-cart bottom sheet fragment to its host.
 */
package cart.clear.di

import com.melvito.cart.clearCart.view.view.ClearCartBottomSheetFragment

interface ClearCartCallback {
    fun onClearCartResult(fragment: ClearCartBottomSheetFragment)
}

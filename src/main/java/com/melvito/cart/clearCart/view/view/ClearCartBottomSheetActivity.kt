/*
 * Hosts the clear-cart bottom sheet: createSheet wraps the launching intent's extras in
 * ClearCartBottomSheet and passes its shop id, product id and placeholder text to the fragment's
 * newInstance.
 */
package com.melvito.cart.clearCart.view.view

import android.os.Bundle
import app.nav.homedelivery.ClearCartBottomSheet
import app.ui.base.BottomSheetActivity

class ClearCartBottomSheetActivity : BottomSheetActivity<ClearCartBottomSheetFragment>() {
    
    private val tag: String = "ClearCartBottomSheetActivity"
    
    override fun createSheet(bundle: Bundle?) = ClearCartBottomSheet(intent.extras).let {
        ClearCartBottomSheetFragment.newInstance(it.shopId,it.productId,it.placeholderText)
    }
    
    override val screenName: String get() = tag
    
}

/*
 * Hosts the custom-product creation fragment in a bottom sheet. The fragment is built from
 * navigation arguments read out of the launch bundle, and the quantity is converted to an Int
 * before it is passed on.
 */
package com.melvito.cart.createCustomProduct.view

import android.os.Bundle
import app.nav.homedelivery.CreateCustomProduct
import app.ui.base.BottomSheetActivity

class CreateCustomProductActivity: BottomSheetActivity<CreateCustomProductFragment>() {
    override fun createSheet(bundle: Bundle?): CreateCustomProductFragment =
        CreateCustomProduct(bundle).let { args ->
            CreateCustomProductFragment.newInstance(
            args.storeId, args.productId,
            args.productName, args.productUnit, args.productImage, args.productQuantity.toInt())
        }
    override val screenName: String = "CreateCustomProductActivity"
}

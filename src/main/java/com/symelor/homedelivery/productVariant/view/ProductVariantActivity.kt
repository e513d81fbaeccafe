/*
 * Hosts ProductVariantFragment as a bottom sheet. It reads the store and product ids from the
 * launch bundle through ProductVariant and passes them to newInstance.
 */
package com.symelor.homedelivery.productVariant.view

import android.os.Bundle
import app.deeplink.order.ProductVariant
import app.ui.base.BottomSheetActivity

class ProductVariantActivity : BottomSheetActivity<ProductVariantFragment>() {
    override val screenName: String = "ProductVariantActivity"

    override fun createSheet(bundle: Bundle?): ProductVariantFragment {
        val variantBundle = ProductVariant(bundle)
        return ProductVariantFragment.newInstance(
            variantBundle.storeId,
            variantBundle.productId
        )
    }
}

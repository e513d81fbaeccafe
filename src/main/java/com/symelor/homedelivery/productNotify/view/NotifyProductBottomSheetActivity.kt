/*
 * Hosts a NotifyProductBottomSheetFragment built from the product and store ids in the launch
 * bundle.
 */
package com.symelor.homedelivery.productNotify.view

import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseFragmentActivity
import unnamed.ProductNotifyArgs

class NotifyProductBottomSheetActivity : BaseFragmentActivity<NotifyProductBottomSheetFragment>() {

    override val screenName: String = "NotifyProductBottomSheetActivity"

    /**
     * Each id is read through its own ProductNotifyArgs over the same bundle.
     */
    override fun createFragment(bundle: Bundle?): NotifyProductBottomSheetFragment {
        return NotifyProductBottomSheetFragment.newInstance(
                ProductNotifyArgs(bundle).productId,
                ProductNotifyArgs(bundle).storeId
        )
    }
}

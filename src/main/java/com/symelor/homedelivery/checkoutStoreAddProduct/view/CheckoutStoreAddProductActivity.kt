/*
 * Hosts a single CheckoutStoreAddProductFragment. It unpacks the launch bundle through
 * CheckoutStoreAddProduct and passes the store name, id, type and home-delivery flag to
 * newInstance in that order.
 */
package com.symelor.homedelivery.checkoutStoreAddProduct.view

import android.os.Bundle
import app.deeplink.order.CheckoutStoreAddProduct
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class CheckoutStoreAddProductActivity : SingleFragmentActivity() {

  override fun createFragment(bundle: Bundle?): BaseFragment {
    val params = CheckoutStoreAddProduct(bundle)
    return CheckoutStoreAddProductFragment.newInstance(params.storeName, params.storeId, params.storeType, params.isOnHomeDelivery)
  }

  override val logTag: String get() = tag

  private val tag = "CheckoutStoreAddProductActivity"
}

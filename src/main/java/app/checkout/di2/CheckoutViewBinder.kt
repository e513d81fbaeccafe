/*
 * Single-method contract that takes the checkout add-product fragment as its view.
 */
package app.checkout.di2

import com.symelor.homedelivery.checkoutStoreAddProduct.view.CheckoutStoreAddProductFragment

interface CheckoutViewBinder {
    fun attachView(view: CheckoutStoreAddProductFragment)
}

/*
 * Lets a component inject dependencies into a CheckoutStoresActivity instance.
 */
package app.checkout.di

import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity

interface CheckoutStoresInjector {
    fun inject(activity: CheckoutStoresActivity)
}

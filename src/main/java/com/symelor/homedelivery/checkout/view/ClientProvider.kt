/*
 * Supplies the checkout stores injector by fetching it from ComponentRegistry on each invoke, with
 * nothing cached here.
 */
package com.symelor.homedelivery.checkout.view

import app.checkout.di.CheckoutStoresInjector
import app.deeplink.ComponentRegistry

internal object ClientProvider : () -> CheckoutStoresInjector {

    override operator fun invoke(): CheckoutStoresInjector =
        ComponentRegistry.getCheckoutStoresComponent()
}

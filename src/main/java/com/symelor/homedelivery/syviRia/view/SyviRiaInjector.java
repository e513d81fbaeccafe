package com.symelor.homedelivery.syviRia.view;

import app.cart.viewmodel.CartViewModelFactory;

/**
 * Writes the injected field of SyviRiaFragment; a second call replaces the earlier value.
 */
public final class SyviRiaInjector {
  public static void setSyviRiaPresenter(SyviRiaFragment instance, CartViewModelFactory vmf) {
    instance.vmf = vmf;
  }
}

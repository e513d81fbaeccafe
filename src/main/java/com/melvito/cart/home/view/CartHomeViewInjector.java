package com.melvito.cart.home.view;

import app.home.viewmodel.HomeViewModelFactory;

public final class CartHomeViewInjector {
  /**
   * Sets the fragment's view model factory; HomeComponent calls it from bindView.
   */
  public static void injectViewModelFactory(CartHomeFragment instance, HomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

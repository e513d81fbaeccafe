/*
 * Writes a CheckoutViewModelFactory straight into a ProductCategoryFragment's vmf field, without
 * any checks.
 */
package com.symelor.homedelivery.category.view;

import app.checkout.viewmodel2.CheckoutViewModelFactory;

public final class CategoryViewInjector {
  public static void injectPresenter(ProductCategoryFragment view, CheckoutViewModelFactory viewModelFactory) {
    view.vmf = viewModelFactory;
  }
}

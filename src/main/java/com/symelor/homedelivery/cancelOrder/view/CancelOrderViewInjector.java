/*
 * Writes a SupportViewModelFactory straight into a CancelOrderBottomSheetFragment's
 * viewModelFactory field, without any checks.
 */
package com.symelor.homedelivery.cancelOrder.view;

import app.support.viewmodel.SupportViewModelFactory;

public final class CancelOrderViewInjector {
  public static void injectPresenter(CancelOrderBottomSheetFragment view, SupportViewModelFactory viewModelFactory) {
    view.viewModelFactory = viewModelFactory;
  }
}

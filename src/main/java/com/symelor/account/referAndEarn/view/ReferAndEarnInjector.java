/*
 * Stores the given CheckoutViewModelFactory in a ReferAndEarnFragment's vmf field, replacing any
 * earlier value.
 */
package com.symelor.account.referAndEarn.view;

import app.checkout.viewmodel.CheckoutViewModelFactory;

public final class ReferAndEarnInjector {
  public static void injectPresenter(ReferAndEarnFragment instance,
      CheckoutViewModelFactory presenter) {
    instance.vmf = presenter;
  }
}

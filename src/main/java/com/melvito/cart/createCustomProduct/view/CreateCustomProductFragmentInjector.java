/*
 * Static setters that write a SchedulerProvider and a ViewModelFactory straight into a
 * CreateCustomProductFragment's fields, for a component's inject method to call.
 */
package com.melvito.cart.createCustomProduct.view;

import app.network.SchedulerProvider;
import app.product.viewmodel.ViewModelFactory;

public final class CreateCustomProductFragmentInjector {
  public static void injectSchedulerProvider(CreateCustomProductFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectViewModelFactory(CreateCustomProductFragment instance, ViewModelFactory viewModelFactory) {
    instance.vmf = viewModelFactory;
  }
}

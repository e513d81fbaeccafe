package com.symelor.address.home.view;

import app.modules.address.home.viewmodel.AddressViewModelFactory;

public final class AddressHomeInjector {
  /**
   * Writes the activity's vmFactory field directly, so that field must stay visible to this
   * package.
   */
  public static void injectPresenter(AddressHomeActivity instance,
      AddressViewModelFactory presenter) {
    instance.vmFactory = presenter;
  }
}

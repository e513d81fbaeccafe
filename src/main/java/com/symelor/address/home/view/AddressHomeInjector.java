/*
 * Stores the given app.address.viewmodel2 AddressViewModelFactory in an AddressHomeActivity's
 * vmFactory field.
 */
package com.symelor.address.home.view;

import app.address.viewmodel2.AddressViewModelFactory;

public final class AddressHomeInjector {
  public static void injectPresenter(AddressHomeActivity instance,
      AddressViewModelFactory presenter) {
    instance.vmFactory = presenter;
  }
}

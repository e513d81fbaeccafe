/*
 * Stores the given app.address.viewmodel AddressViewModelFactory in an EditAddressFragment's
 * vmFactory field.
 */
package com.symelor.address.edit.view;

import app.address.viewmodel.AddressViewModelFactory;

public final class EditAddressInjector {
  public static void injectPresenter(EditAddressFragment instance,
      AddressViewModelFactory presenter) {
    instance.vmFactory = presenter;
  }
}

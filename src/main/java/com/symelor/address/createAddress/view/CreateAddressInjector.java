/*
 * Stores the given EditAddressViewModelFactory in a CreateAddressFragment's vmf field, replacing
 * any earlier value.
 */
package com.symelor.address.createAddress.view;

import address.edit.viewmodel.EditAddressViewModelFactory;

public final class CreateAddressInjector {
  public static void injectPresenter(CreateAddressFragment instance,
      EditAddressViewModelFactory presenter) {
    instance.vmf = presenter;
  }
}

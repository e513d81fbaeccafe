/*
 * Stores the given AddressSelectionViewModelFactory in an AddressSelectionFragment's vmf field,
 * replacing any value already there.
 */
package com.symelor.address.checkoutAddress.view;

import address.selection.viewmodel.AddressSelectionViewModelFactory;

public final class CheckoutAddressInjector {
  public static void injectPresenter(AddressSelectionFragment instance,
      AddressSelectionViewModelFactory presenter) {
    instance.vmf = presenter;
  }
}

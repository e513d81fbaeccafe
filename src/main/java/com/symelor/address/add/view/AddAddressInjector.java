/*
 * Sets two fields of an AddAddressActivity: locationHelper from a LocationFacade and
 * viewModelFactory from an AddAddressViewModelFactory. Each method writes only its own field, so
 * the two may run in either order.
 */
package com.symelor.address.add.view;

import app.addaddress.viewmodel.AddAddressViewModelFactory;

import com.symelor.core.utils.LocationFacade;

public final class AddAddressInjector {
  public static void injectUtils(AddAddressActivity instance,
      LocationFacade helper) {
    instance.locationHelper = helper;
  }

  public static void injectPresenter(AddAddressActivity instance,
      AddAddressViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}

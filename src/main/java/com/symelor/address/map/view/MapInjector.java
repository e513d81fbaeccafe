/*
 * Sets a MapActivity's locationHelper from a LocationFacade and its viewModelFactory from a
 * PlacesViewModelFactory. Each method writes one field, so their order does not matter.
 */
package com.symelor.address.map.view;

import app.places.viewmodel.PlacesViewModelFactory;

import com.symelor.core.utils.LocationFacade;

public final class MapInjector {
  public static void injectUtils(MapActivity instance,
      LocationFacade helper) {
    instance.locationHelper = helper;
  }

  public static void injectPresenter(MapActivity instance,
      PlacesViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}

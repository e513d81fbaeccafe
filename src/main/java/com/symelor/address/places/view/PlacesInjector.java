/*
 * Sets a PlacesAutoCompleteActivity's scheduler from a SchedulerProvider, passed in as
 * placesClient, and its viewModelFactory from a PlacesViewModelFactory. Each method writes only
 * its own field, so either may run first.
 */
package com.symelor.address.places.view;

import app.network.SchedulerProvider;
import app.places.viewmodel2.PlacesViewModelFactory;

public final class PlacesInjector {
  public static void injectPlacesClient(PlacesAutoCompleteActivity instance,
      SchedulerProvider placesClient) {
    instance.scheduler = placesClient;
  }

  public static void injectPresenter(PlacesAutoCompleteActivity instance,
      PlacesViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}

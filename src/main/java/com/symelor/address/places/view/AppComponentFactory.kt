/*
 * Supplies the PlacesComponent held by AddressComponentHolder, used as a lazy initializer for
 * injection.
 */
package com.symelor.address.places.view

import address.components.AddressComponentHolder
import app.places.di.PlacesComponent

internal object AppComponentFactory : () -> PlacesComponent {

  override fun invoke()
      : PlacesComponent = AddressComponentHolder.placesComponent
}

/*
 * Creates a new PlacesListAdapter on every call, serving as a lazy initializer.
 */
package com.symelor.address.places.view

import com.symelor.address.places.view.adapter.PlacesListAdapter

internal object PlacesAdapterFactory : () -> PlacesListAdapter {

  override fun invoke()
      : PlacesListAdapter = PlacesListAdapter()
}

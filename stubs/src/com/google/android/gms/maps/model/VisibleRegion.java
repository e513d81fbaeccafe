// Stand-in for Google Maps SDK's VisibleRegion (play-services-maps is not served).
package com.google.android.gms.maps.model;

public final class VisibleRegion {
  public final LatLngBounds latLngBounds;

  public VisibleRegion(LatLngBounds latLngBounds) {
    this.latLngBounds = latLngBounds;
  }
}

// Stand-in for Google Maps SDK's Projection (play-services-maps is not served): the visible region
// is a small box around the camera target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
  private final LatLng center;

  Projection(LatLng center) {
    this.center = center;
  }

  public VisibleRegion getVisibleRegion() {
    double d = 0.001;
    return new VisibleRegion(new LatLngBounds(new LatLng(center.latitude - d, center.longitude - d),
        new LatLng(center.latitude + d, center.longitude + d)));
  }
}

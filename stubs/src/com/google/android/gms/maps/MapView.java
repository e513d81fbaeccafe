// Stand-in for Google Maps SDK's MapView (play-services-maps is not served): an empty frame that
// hands its GoogleMap to getMapAsync callers once created.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
  private final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> pending = new ArrayList<>();
  private boolean created;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void onCreate(Bundle savedInstanceState) {
    created = true;
    for (OnMapReadyCallback callback : pending) callback.onMapReady(map);
    pending.clear();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (created) post(() -> callback.onMapReady(map));
    else pending.add(callback);
  }

  /**
   * Start, resume, pause, stop, low-memory and save-state do nothing here, unlike the Maps SDK's
   * MapView, which acts on them.
   */
  public void onStart() {}

  public void onResume() {}

  public void onPause() {}

  public void onStop() {}

  public void onDestroy() {
    created = false;
  }

  public void onLowMemory() {}

  public void onSaveInstanceState(Bundle outState) {}
}

// Stand-in for Google Maps SDK's GoogleMap (play-services-maps is not served): no tiles, only the
// camera. Moving the camera reports move-started and then idle to the listeners, as the map does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnCameraMoveStartedListener {
    int REASON_GESTURE = 1;
    int REASON_DEVELOPER_ANIMATION = 3;

    void onCameraMoveStarted(int reason);
  }

  public interface OnCameraMoveListener {
    void onCameraMove();
  }

  public interface OnCameraMoveCanceledListener {
    void onCameraMoveCanceled();
  }

  private LatLng target = new LatLng(0, 0);
  private float minZoom = 2f;
  private float maxZoom = 21f;
  private OnCameraIdleListener idle;
  private OnCameraMoveStartedListener moveStarted;
  private OnCameraMoveListener move;
  private OnCameraMoveCanceledListener moveCanceled;

  public void moveCamera(CameraUpdate update) {
    target = update.target;
    if (moveStarted != null) moveStarted.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    if (move != null) move.onCameraMove();
    if (idle != null) idle.onCameraIdle();
  }

  /**
   * The camera jumps at once and reports idle before returning, unlike Google Maps, which animates
   * over time.
   */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public Projection getProjection() {
    return new Projection(target);
  }

  public LatLng getCameraTarget() {
    return target;
  }

  /**
   * The zoom limits are stored but never applied; this stub has no zoom.
   */
  public void setMinZoomPreference(float zoom) {
    minZoom = zoom;
  }

  public void setMaxZoomPreference(float zoom) {
    maxZoom = zoom;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    idle = listener;
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    moveStarted = listener;
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    move = listener;
  }

  public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
    moveCanceled = listener;
  }
}

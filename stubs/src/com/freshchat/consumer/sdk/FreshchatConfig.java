// Stand-in for Freshchat's FreshchatConfig (not served by Maven Central).
package com.freshchat.consumer.sdk;

public final class FreshchatConfig {
  public final String appId, appKey;
  private boolean cameraCapture = true, gallerySelection = true, responseExpectation = true;

  public FreshchatConfig(String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }

  public boolean isCameraCaptureEnabled() { return cameraCapture; }
  public FreshchatConfig setCameraCaptureEnabled(boolean v) { cameraCapture = v; return this; }
  public boolean isGallerySelectionEnabled() { return gallerySelection; }
  public FreshchatConfig setGallerySelectionEnabled(boolean v) { gallerySelection = v; return this; }
  public boolean isResponseExpectationEnabled() { return responseExpectation; }
  public FreshchatConfig setResponseExpectationEnabled(boolean v) { responseExpectation = v; return this; }
}

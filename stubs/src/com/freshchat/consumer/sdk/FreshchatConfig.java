// Stand-in for the Freshchat support-chat SDK's app credentials (see Freshchat).
package com.freshchat.consumer.sdk;

public final class FreshchatConfig {
  private final String appId;
  private final String appKey;

  public FreshchatConfig(String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppKey() {
    return appKey;
  }

  private boolean cameraCapture = true, gallerySelection = true, responseExpectation = true;

  public boolean isCameraCaptureEnabled() { return cameraCapture; }
  public FreshchatConfig setCameraCaptureEnabled(boolean v) { cameraCapture = v; return this; }
  public boolean isGallerySelectionEnabled() { return gallerySelection; }
  public FreshchatConfig setGallerySelectionEnabled(boolean v) { gallerySelection = v; return this; }
  public boolean isResponseExpectationEnabled() { return responseExpectation; }
  public FreshchatConfig setResponseExpectationEnabled(boolean v) { responseExpectation = v; return this; }
}

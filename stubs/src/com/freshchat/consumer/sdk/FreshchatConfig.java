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
}

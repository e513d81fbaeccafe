// Stand-in for the Freshchat SDK (support chat; not served by Maven Central): keeps its config and
// user in memory.
package com.freshchat.consumer.sdk;

import android.content.Context;

public final class Freshchat {
  private static Freshchat instance;
  public FreshchatConfig config;
  public FreshchatNotificationConfig notificationConfig;
  private FreshchatUser user = new FreshchatUser();

  public static synchronized Freshchat getInstance(Context context) {
    if (instance == null) instance = new Freshchat();
    return instance;
  }

  public void init(FreshchatConfig config) {
    this.config = config;
  }

  public void setNotificationConfig(FreshchatNotificationConfig config) {
    notificationConfig = config;
  }

  public FreshchatUser getUser() {
    return user;
  }

  public Freshchat setUser(FreshchatUser user) {
    this.user = user;
    return this;
  }
}

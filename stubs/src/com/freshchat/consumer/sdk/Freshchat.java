// Stand-in for the Freshchat SDK (support chat; not served by Maven Central): keeps its config and
// user in memory; showConversations opens the stand-in conversation screen; nothing leaves the
// device, so the unread count is 0.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import com.freshchat.consumer.sdk.activity.ConversationListActivity;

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

  private String pushToken;

  public void setPushRegistrationToken(String token) {
    pushToken = token;
  }

  public void getUnreadCountAsync(UnreadCountCallback callback) {
    callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0);
  }

  public static void showConversations(Context context) {
    Intent intent = new Intent(context, ConversationListActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void resetUser(Context context) {
    getInstance(context).user = new FreshchatUser();
  }
}

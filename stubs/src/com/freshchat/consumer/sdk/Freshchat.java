// Stand-in for the Freshchat support-chat SDK (not served by the registries here): keeps the
// config, the user and the push token the app sets; showConversations opens the stand-in
// conversation screen; nothing leaves the device, so the unread count is 0. Its push messages
// (data source "freshchat...") are shown as a notification.
package com.freshchat.consumer.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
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

  public static boolean isFreshchatNotification(RemoteMessage message) {
    String source = message.getData().get("source");
    return source != null && source.startsWith("freshchat");
  }

  /** Shows the support agent's message as a notification. */
  public static void handleFcmMessage(Context context, RemoteMessage message) {
    Map<String, String> data = message.getData();
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(new NotificationChannel("freshchat_support", "Support chat", NotificationManager.IMPORTANCE_HIGH));
    String body = data.containsKey("body") ? data.get("body") : data.get("message");
    manager.notify("freshchat_support".hashCode(), new NotificationCompat.Builder(context, "freshchat_support")
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(data.containsKey("title") ? data.get("title") : "Support")
        .setContentText(body)
        .setAutoCancel(true)
        .build());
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

// Stand-in for the Freshchat support-chat SDK (not served by a public registry): recognises the
// support-chat push messages and shows them as a notification, and keeps the push token. Only the
// members the app calls.
package com.freshchat.consumer.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class Freshchat {
    static final String CHANNEL = "freshchat_support";
    private static Freshchat instance;
    private String pushToken;
    public FreshchatConfig config;
    public FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat();
        return instance;
    }

    /** Support-chat messages carry source "freshchat..." in their data. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        String source = message.getData().get("source");
        return source != null && source.startsWith("freshchat");
    }

    /** Shows the support agent's message as a notification. */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Support chat", NotificationManager.IMPORTANCE_HIGH));
        }
        String body = data.containsKey("body") ? data.get("body") : data.get("message");
        manager.notify(CHANNEL.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.containsKey("title") ? data.get("title") : "Support")
                .setContentText(body)
                .setAutoCancel(true)
                .build());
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

    public void setPushRegistrationToken(String token) {
        this.pushToken = token;
    }
}

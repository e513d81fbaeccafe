// Stand-in for the Freshchat support-chat SDK's unread-count callback (see Freshchat).
package com.freshchat.consumer.sdk;

public interface UnreadCountCallback {
  void onResult(FreshchatCallbackStatus status, int unreadCount);
}

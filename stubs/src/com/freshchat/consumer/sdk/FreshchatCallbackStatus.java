// Stand-in for the Freshchat support-chat SDK's callback status (see Freshchat).
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
  STATUS_SUCCESS,
  STATUS_ERROR
}

// Stand-in for the SendBird chat SDK's entry class (not served by a public registry): push token
// registration. No chat connection exists here, so a token is held pending, as the SDK does before
// the user connects. Only the members the app calls.
package com.sendbird.android;

public final class SendBird {
    private static String pendingPushToken;

    private SendBird() {
    }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        pendingPushToken = token;
        if (handler != null) handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
    }
}

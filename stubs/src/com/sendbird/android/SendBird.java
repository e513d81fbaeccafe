// Stand-in for the SendBird chat SDK's entry class (not served by a public registry): the current
// user's connection and push token registration, kept in memory. A token given before the user
// connects is held pending, as the SDK does, and registered on connect. Only the members the app
// calls.
package com.sendbird.android;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Connection and push tokens live only in memory, and every handler is called synchronously on the
 * calling thread, whereas the SendBird SDK reaches its server and answers later; connect with an
 * empty user id fails at once with a SendBirdException.
 */
public final class SendBird {
    private static String pendingPushToken;
    private static User currentUser;
    private static final Set<String> pushTokens = new LinkedHashSet<>();

    private SendBird() {
    }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void connect(String userId, String nickname, String profileUrl, ConnectHandler handler) {
        if (userId == null || userId.isEmpty()) {
            if (handler != null) handler.onConnected(null, new SendBirdException("userId is empty"));
            return;
        }
        currentUser = new User(userId, nickname, profileUrl);
        if (pendingPushToken != null) {
            pushTokens.add(pendingPushToken);
            pendingPushToken = null;
        }
        if (handler != null) handler.onConnected(currentUser, null);
    }

    public static void disconnect(DisconnectHandler handler) {
        currentUser = null;
        pushTokens.clear();
        if (handler != null) handler.onDisconnected();
    }

    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        if (currentUser == null) {
            pendingPushToken = token;
            if (handler != null) handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
            return;
        }
        pushTokens.add(token);
        if (handler != null) handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null);
    }

    public static void unregisterPushTokenAllForCurrentUser(UnregisterPushTokenHandler handler) {
        if (currentUser == null) {
            if (handler != null) handler.onUnregistered(new SendBirdException("no connected user"));
            return;
        }
        pushTokens.clear();
        if (handler != null) handler.onUnregistered(null);
    }
}

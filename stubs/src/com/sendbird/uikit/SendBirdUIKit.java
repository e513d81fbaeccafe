// Stand-in for the SendBird UIKit's entry class (not served by a public registry): init keeps the
// app's adapter, connect connects the adapter's user through the SendBird stand-in.
package com.sendbird.uikit;

import android.content.Context;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.uikit.adapter.SendBirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

/**
 * init only checks that the app id is non-empty and answers at once; connect drops the adapter's
 * access token, which SendBird UIKit sends when connecting.
 */
public final class SendBirdUIKit {
    private static SendBirdUIKitAdapter adapter;

    private SendBirdUIKit() {
    }

    public static void init(SendBirdUIKitAdapter uiKitAdapter, Context context) {
        adapter = uiKitAdapter;
        if (uiKitAdapter.getAppId() == null || uiKitAdapter.getAppId().isEmpty()) {
            uiKitAdapter.getInitResultHandler().onInitFailed(new SendBirdException("app id is empty"));
        } else {
            uiKitAdapter.getInitResultHandler().onInitSucceed();
        }
    }

    public static SendBirdUIKitAdapter getAdapter() {
        return adapter;
    }

    public static void connect(SendBird.ConnectHandler handler) {
        if (adapter == null) {
            handler.onConnected(null, new SendBirdException("SendBirdUIKit.init was not called"));
            return;
        }
        UserInfo user = adapter.getUserInfo();
        SendBird.connect(user.getUserId(), user.getNickname(), user.getProfileUrl(), handler);
    }

    public static void disconnect(SendBird.DisconnectHandler handler) {
        SendBird.disconnect(handler);
    }
}

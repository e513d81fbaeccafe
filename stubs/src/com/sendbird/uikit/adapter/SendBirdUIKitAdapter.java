// Stand-in for the SendBird UIKit's set-up adapter (not served by a public registry).
package com.sendbird.uikit.adapter;

import com.sendbird.android.handlers.InitResultHandler;
import com.sendbird.uikit.interfaces.UserInfo;

public interface SendBirdUIKitAdapter {
    String getAppId();

    String getAccessToken();

    UserInfo getUserInfo();

    InitResultHandler getInitResultHandler();
}

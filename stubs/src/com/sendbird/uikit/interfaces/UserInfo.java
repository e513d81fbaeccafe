// Stand-in for the SendBird UIKit's user description (not served by a public registry).
package com.sendbird.uikit.interfaces;

public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}

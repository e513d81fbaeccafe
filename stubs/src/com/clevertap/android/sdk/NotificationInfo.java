// Stand-in for CleverTap's NotificationInfo (CleverTap SDK, not served by Maven Central as used).
package com.clevertap.android.sdk;

public final class NotificationInfo {
  public final boolean fromCleverTap;

  NotificationInfo(boolean fromCleverTap) {
    this.fromCleverTap = fromCleverTap;
  }
}

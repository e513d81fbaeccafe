// Stand-in for Freshchat's FreshchatNotificationConfig (not served by Maven Central).
package com.freshchat.consumer.sdk;

public final class FreshchatNotificationConfig {
  public boolean soundEnabled;
  public int smallIcon, priority;

  public FreshchatNotificationConfig setNotificationSoundEnabled(boolean v) { soundEnabled = v; return this; }
  public FreshchatNotificationConfig setSmallIcon(int v) { smallIcon = v; return this; }
  public FreshchatNotificationConfig setPriority(int v) { priority = v; return this; }
}

// Stand-in for the Freshchat support-chat SDK's notification settings (see Freshchat).
package com.freshchat.consumer.sdk;

/**
 * Nothing reads these settings, unlike Freshchat, which applies them.
 */
public final class FreshchatNotificationConfig {
  private boolean soundEnabled;
  private int smallIcon;
  private int priority;

  public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
    this.soundEnabled = enabled;
    return this;
  }

  public FreshchatNotificationConfig setSmallIcon(int icon) {
    this.smallIcon = icon;
    return this;
  }

  public FreshchatNotificationConfig setPriority(int priority) {
    this.priority = priority;
    return this;
  }
}

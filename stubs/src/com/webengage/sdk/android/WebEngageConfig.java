// Stand-in for WebEngage's WebEngageConfig (not served by Maven Central).
package com.webengage.sdk.android;

/**
 * build() copies the Builder's values into final fields; unset ones stay null, 0 or false.
 */
public final class WebEngageConfig {
  public final String key;
  public final int pushSmallIcon, pushAccentColor;
  public final boolean debugMode;
  public final long sessionDestroyTime;

  WebEngageConfig(Builder b) {
    key = b.key; pushSmallIcon = b.icon; pushAccentColor = b.color; debugMode = b.debug; sessionDestroyTime = b.sessionDestroyTime;
  }

  public static final class Builder {
    String key;
    int icon, color;
    boolean debug;
    long sessionDestroyTime;

    public Builder setWebEngageKey(String v) { key = v; return this; }
    public Builder setPushSmallIcon(int v) { icon = v; return this; }
    public Builder setPushAccentColor(int v) { color = v; return this; }
    public Builder setDebugMode(boolean v) { debug = v; return this; }
    public Builder setSessionDestroyTime(long v) { sessionDestroyTime = v; return this; }
    public WebEngageConfig build() { return new WebEngageConfig(this); }
  }
}

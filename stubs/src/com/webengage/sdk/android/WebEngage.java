// Stand-in for the WebEngage SDK (not served by Maven Central): keeps the user, events and screens
// in memory.
package com.webengage.sdk.android;

public final class WebEngage {
  private static final WebEngage INSTANCE = new WebEngage();
  private final Analytics analytics = new Analytics();
  private final User user = new User();
  public String registrationId;
  public WebEngageConfig config;

  public static WebEngage get() {
    return INSTANCE;
  }

  public Analytics analytics() {
    return analytics;
  }

  public User user() {
    return user;
  }

  public void setRegistrationID(String id) {
    registrationId = id;
  }
}

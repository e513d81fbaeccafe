// Stand-in for CleverTap's CleverTapAPI (CleverTap SDK, not served by Maven Central as used): keeps
// the profile, events and screen in memory instead of sending them.
package com.clevertap.android.sdk;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {
  private static CleverTapAPI instance;

  public final Map<String, Object> profile = new LinkedHashMap<>();
  public final List<String> events = new ArrayList<>();
  public String screen;
  public String fcmToken;
  public Location location;
  public int activities;

  public static synchronized CleverTapAPI getDefaultInstance(Context context) {
    if (instance == null) instance = new CleverTapAPI();
    return instance;
  }

  void onActivityCreated() {
    activities++;
  }

  public void pushProfile(Map<String, Object> values) {
    profile.putAll(values);
  }

  public void onUserLogin(Map<String, Object> values) {
    profile.clear();
    profile.putAll(values);
  }

  public void pushFcmRegistrationId(String token, boolean register) {
    fcmToken = register ? token : null;
  }

  /**
   * Only the event name is kept and the values map is dropped, unlike CleverTap, which sends the
   * properties with the event.
   */
  public void pushEvent(String name, Map<String, Object> values) {
    events.add(name);
  }

  public void recordScreen(String name) {
    screen = name;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  /** A push is CleverTap's when it carries CleverTap's "wzrk_" keys. */
  public static NotificationInfo getNotificationInfo(Bundle extras) {
    boolean fromCleverTap = false;
    if (extras != null) {
      for (String key : extras.keySet()) fromCleverTap |= key.startsWith("wzrk_");
    }
    return new NotificationInfo(fromCleverTap);
  }

  public static void createNotification(Context context, Bundle extras) {
    getDefaultInstance(context).events.add("Notification Rendered");
  }
}

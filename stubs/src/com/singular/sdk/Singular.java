// Stand-in for the Singular attribution SDK (not served by Maven Central): keeps its config and the
// events it is given in memory.
package com.singular.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class Singular {
  public static SingularConfig config;
  public static String fcmToken;
  public static final List<String> events = new ArrayList<>();

  public static boolean init(Context context, SingularConfig config) {
    Singular.config = config;
    return true;
  }

  public static boolean eventJSON(String name, JSONObject args) {
    events.add(name);
    return config != null;
  }

  public static boolean customRevenue(String eventName, String currency, double amount, JSONObject args) {
    events.add(eventName + " " + currency + " " + amount);
    return config != null;
  }

  public static void setFCMDeviceToken(String token) {
    fcmToken = token;
  }
}

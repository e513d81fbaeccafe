// Stand-in for the UXCam SDK (session recording; not served by Maven Central): keeps the user in memory.
package com.uxcam;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UXCam {
  public static String userIdentity;
  public static final Map<String, String> userProperties = new LinkedHashMap<>();

  public static void setUserIdentity(String id) {
    userIdentity = id;
  }

  public static void setUserProperty(String key, String value) {
    userProperties.put(key, value);
  }
}

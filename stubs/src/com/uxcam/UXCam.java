// Stand-in for the UXCam session-recording SDK (not served by the registries here): records
// nothing; it keeps the identity, properties and paused state that the app sets.
package com.uxcam;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UXCam {
  private static String userIdentity;
  private static final Map<String, Object> properties = new LinkedHashMap<>();
  private static boolean paused;

  private UXCam() {}

  public static void pauseScreenRecording() {
    paused = true;
  }

  public static void resumeScreenRecording() {
    paused = false;
  }

  public static void setUserIdentity(String identity) {
    userIdentity = identity;
  }

  public static void setUserProperty(String key, String value) {
    properties.put(key, value);
  }
}

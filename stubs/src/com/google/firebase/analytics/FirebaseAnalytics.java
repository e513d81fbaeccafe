// Stand-in for Firebase Analytics (not served by Maven Central): keeps the logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  public final List<String> events = new ArrayList<>();
  public String userId;

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public void setUserId(String id) {
    userId = id;
  }

  public void logEvent(String name, Bundle params) {
    events.add(name);
  }

  public static final class Event {
    public static final String LEVEL_UP = "level_up";
  }

  public static final class Param {
    public static final String LEVEL = "level";
    public static final String LEVEL_NAME = "level_name";
  }
}

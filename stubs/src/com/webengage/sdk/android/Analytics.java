// Stand-in for WebEngage's Analytics (not served by Maven Central).
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Analytics {
  public final List<String> events = new ArrayList<>();
  public final List<String> screens = new ArrayList<>();

  public void track(String event, Map<String, ?> attributes) {
    events.add(event);
  }

  public void screenNavigated(String screenName) {
    screens.add(screenName);
  }
}

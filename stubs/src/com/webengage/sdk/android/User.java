// Stand-in for WebEngage's User (not served by Maven Central).
package com.webengage.sdk.android;

import java.util.LinkedHashMap;
import java.util.Map;

public final class User {
  public String cuid;
  public UserProfile profile;
  public final Map<String, Object> attributes = new LinkedHashMap<>();

  public void login(String cuid) {
    this.cuid = cuid;
  }

  public void setUserProfile(UserProfile profile) {
    this.profile = profile;
  }

  public void setAttribute(String key, Object value) {
    attributes.put(key, value);
  }
}

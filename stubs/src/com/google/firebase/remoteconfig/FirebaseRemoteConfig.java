// Stand-in for Firebase Remote Config (not served by Maven Central): values come from the defaults
// the app sets (an XML defaults resource) and, when the system property backend.url points at the
// backend stand-in, from its remote-config answer (a JSON object of keys and values), which a fetch
// activates; with no backend, a fetch activates nothing new.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Map<String, String> values = new HashMap<>();
  private FirebaseRemoteConfigSettings settings;

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) instance = new FirebaseRemoteConfig();
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** Fetches the backend stand-in's values and activates them; without a backend nothing is fetched. */
  public Task<Boolean> fetchAndActivate() {
    String backend = System.getProperty("backend.url");
    if (backend == null) return Tasks.forResult(false);
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend + "remote-config").openConnection();
      try (java.io.InputStream in = c.getInputStream()) {
        com.google.gson.JsonObject fetched = com.google.gson.JsonParser.parseString(
            new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : fetched.entrySet()) values.put(e.getKey(), e.getValue().getAsString());
      }
      return Tasks.forResult(true);
    } catch (Exception ex) {
      return Tasks.forException(ex);
    }
  }

  /** Reads {@code <entry><key>k</key><value>v</value></entry>} pairs from an XML resource. */
  public Task<Void> setDefaultsAsync(int xmlRes) {
    try (XmlResourceParser parser =
        com.google.firebase.FirebaseApp.getInstance().getApplicationContext().getResources().getXml(xmlRes)) {
      String tag = null, key = null;
      for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
        if (e == XmlPullParser.START_TAG) tag = parser.getName();
        else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText();
        else if (e == XmlPullParser.TEXT && "value".equals(tag) && key != null) values.put(key, parser.getText());
        else if (e == XmlPullParser.END_TAG) tag = null;
      }
      return Tasks.forResult(null);
    } catch (Exception ex) {
      return Tasks.forException(ex);
    }
  }

  public String getString(String key) {
    String v = values.get(key);
    return v == null ? "" : v;
  }

  public boolean getBoolean(String key) {
    return Boolean.parseBoolean(getString(key));
  }

  public long getLong(String key) {
    try {
      return Long.parseLong(getString(key));
    } catch (NumberFormatException e) {
      return 0L;
    }
  }
}

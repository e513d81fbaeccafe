// Stand-in for the New Relic Android agent's Gson wrapper (the agent is not served by Maven
// Central): parses with the given Gson, without recording it.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class GsonInstrumentation {
  private GsonInstrumentation() {}

  public static <T> T fromJson(Gson gson, String json, Type type) {
    return gson.fromJson(json, type);
  }

  public static <T> T fromJson(Gson gson, String json, Class<T> type) {
    return gson.fromJson(json, type);
  }

  public static String toJson(Gson gson, Object src) {
    return gson.toJson(src);
  }
}

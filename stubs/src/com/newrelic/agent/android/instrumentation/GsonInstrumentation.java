// Stand-in for New Relic's Gson instrumentation (the agent is not served by Maven Central): parses
// with the given Gson, without tracing.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class GsonInstrumentation {
  private GsonInstrumentation() {}

  public static <T> T fromJson(Gson gson, String json, Type type) {
    return gson.fromJson(json, type);
  }
}

// Stand-in for the New Relic agent (not served by Maven Central): records that it was started.
package com.newrelic.agent.android;

import android.content.Context;

public final class NewRelic {
  private static boolean started;
  private final String token;

  private NewRelic(String token) {
    this.token = token;
  }

  public static NewRelic withApplicationToken(String token) {
    return new NewRelic(token);
  }

  public void start(Context context) {
    started = token != null && !token.isEmpty();
  }

  public static boolean isStarted() {
    return started;
  }
}

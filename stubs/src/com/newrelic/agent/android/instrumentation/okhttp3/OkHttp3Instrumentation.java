// Stand-in for New Relic's OkHttp 3 instrumentation (not served by Maven Central): builds the request
// without adding tracing.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Request;

public final class OkHttp3Instrumentation {
  public static Request build(Request.Builder builder) {
    return builder.build();
  }
}

// Stand-in for the Places SDK's entry point (the Places SDK is not served): keeps the API key the
// app initializes it with; place searches go through the app's own autocomplete endpoint.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
  private static String apiKey;

  private Places() {}

  public static void initialize(Context context, String key) {
    apiKey = key;
  }

  public static boolean isInitialized() {
    return apiKey != null;
  }
}

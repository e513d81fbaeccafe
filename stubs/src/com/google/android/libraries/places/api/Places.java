// Stand-in for the Google Places SDK's entry point (not served by Maven Central).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
  private static String apiKey;

  public static void initialize(Context context, String key) {
    if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
    apiKey = key;
  }

  public static boolean isInitialized() {
    return apiKey != null;
  }
}

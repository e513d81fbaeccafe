// Stand-in for Firebase Crashlytics (not served by Maven Central): keeps what it is given in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public final List<Throwable> recorded = new ArrayList<>();
  public String userId;

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setUserId(String id) {
    userId = id;
  }

  public void recordException(Throwable throwable) {
    recorded.add(throwable);
  }
}

// Stand-in for CleverTap's ActivityLifecycleCallback (CleverTap SDK, not served by Maven Central as used).
package com.clevertap.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleCallback {
  private static boolean registered;

  /** Registers a callback that counts activity starts for the default instance's session. */
  public static synchronized void register(Application application) {
    if (registered) return;
    registered = true;
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity a, Bundle b) { CleverTapAPI.getDefaultInstance(a).onActivityCreated(); }
      @Override public void onActivityStarted(Activity a) {}
      @Override public void onActivityResumed(Activity a) {}
      @Override public void onActivityPaused(Activity a) {}
      @Override public void onActivityStopped(Activity a) {}
      @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
      @Override public void onActivityDestroyed(Activity a) {}
    });
  }
}

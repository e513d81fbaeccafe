// Stand-in for WebEngage's activity callbacks (not served by Maven Central): starts the SDK with its
// config and records each activity shown as a screen.
package com.webengage.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class WebEngageActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {
  public WebEngageActivityLifeCycleCallbacks(Context context, WebEngageConfig config) {
    WebEngage.get().config = config;
  }

  @Override public void onActivityCreated(Activity a, Bundle b) {}
  @Override public void onActivityStarted(Activity a) {}
  @Override public void onActivityResumed(Activity a) { WebEngage.get().analytics().screenNavigated(a.getClass().getSimpleName()); }
  @Override public void onActivityPaused(Activity a) {}
  @Override public void onActivityStopped(Activity a) {}
  @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
  @Override public void onActivityDestroyed(Activity a) {}
}

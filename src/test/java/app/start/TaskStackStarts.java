package app.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Robolectric records the activities an app starts (startActivity, startActivities) but not a task stack that
 * TaskStackBuilder starts (Context.startActivitiesAsUser, as the checkout does after an order): this records
 * those intents the same way, so that tests and the start command see the screens the app opens.
 * Registered for every test in robolectric.properties.
 */
@Implements(Instrumentation.class)
public class TaskStackStarts extends ShadowInstrumentation {
  @Implementation
  protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
      Intent[] intents, Bundle options, int userId) {
    execStartActivities(who, contextThread, token, target, intents, options);
    return 0; // ActivityManager.START_SUCCESS
  }
}

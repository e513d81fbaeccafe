// Stand-in for Play Core's in-app update manager (Play Core is not served by Maven Central): asks
// for the state of an update of the installed app.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
  Task<AppUpdateInfo> getAppUpdateInfo();
}

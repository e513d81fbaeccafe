// Stand-in for Play Core's AppUpdateManagerFactory (Play Core is not served by Maven Central). With
// no store on the device, the newest version is the installed one: no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManagerFactory {
  private AppUpdateManagerFactory() {
  }

  public static AppUpdateManager create(Context context) {
    Context app = context.getApplicationContext();
    return () -> {
      int installed;
      try {
        installed = (int) app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
      } catch (PackageManager.NameNotFoundException e) {
        return Tasks.forException(e);
      }
      return Tasks.forResult(new AppUpdateInfo(installed, 1));
    };
  }
}

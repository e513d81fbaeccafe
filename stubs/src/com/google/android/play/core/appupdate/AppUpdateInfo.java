// Stand-in for Play Core's AppUpdateInfo (Play Core is not served by Maven Central).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
  private final int availableVersionCode;
  private final int updateAvailability;

  public AppUpdateInfo(int availableVersionCode, int updateAvailability) {
    this.availableVersionCode = availableVersionCode;
    this.updateAvailability = updateAvailability;
  }

  public int availableVersionCode() {
    return availableVersionCode;
  }

  /** One of UpdateAvailability's values: 1 not available, 2 available. */
  public int updateAvailability() {
    return updateAvailability;
  }
}

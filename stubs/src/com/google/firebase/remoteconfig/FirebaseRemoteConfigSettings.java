// Stand-in for Firebase Remote Config's settings (not served by Maven Central).
package com.google.firebase.remoteconfig;

/**
 * Only the fetch interval is kept; Firebase's settings also hold a fetch timeout.
 */
public final class FirebaseRemoteConfigSettings {
  public final long minimumFetchIntervalInSeconds;

  FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
    this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
  }

  public static final class Builder {
    private long interval = 43200L;

    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      interval = seconds;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(interval);
    }
  }
}

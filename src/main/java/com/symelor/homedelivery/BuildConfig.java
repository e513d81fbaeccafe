package com.symelor.homedelivery;

/**
 * The build constants that the Android build generates for the app package (no Gradle here): a
 * release build of client version 510.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.symelor.homedelivery";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 510;
  public static final String VERSION_NAME = "5.0.1";
}

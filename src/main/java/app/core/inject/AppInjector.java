/*
 * Writes injected dependencies straight into fields of a MainApplication, one static setter per
 * field, with no checks on the values. DaggerAppComponent.injectMembers calls all five setters,
 * each with a value taken from its cached provider.
 */
package app.core.inject;

import android.content.SharedPreferences;

import analytics.AnalyticsWrapper;
import app.common.res.config.RemoteConfig;

import com.symelor.core.utils.LocationFacade;
import com.squareup.picasso.Picasso;

public final class AppInjector {
  public static void injectUtils(MainApplication application, LocationFacade locationHelper) {
      // Assigning again replaces the earlier value; injecting twice from one component leaves the
      // same instances because its providers cache them.
      application.locationHelper = locationHelper;
  }

  public static void injectTracker(MainApplication application, RemoteConfig remoteConfig) {
      application.remoteConfig = remoteConfig;
  }

  public static void injectPicasso(MainApplication application, Picasso picasso) {
      application.picasso = picasso;
  }

  public static void injectSettings(MainApplication application, AnalyticsWrapper analyticsWrapper) {
      application.analyticsWrapper = analyticsWrapper;
  }

  public static void injectPreferences(MainApplication application, SharedPreferences appPreferences) {
      application.sharedPreferences = appPreferences;
  }
}

// Stand-in for the locale-helper library's application delegate (not served by Maven Central): the
// app's locale is the one saved under "Locale.Helper.Selected.Language", else the default set here.
package com.zeugmasolutions.localehelper;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import java.util.Locale;

public class LocaleHelperApplicationDelegate {
  private Locale defaultLocale = Locale.getDefault();

  /** The locale used while the user has saved none; nothing is saved. */
  public void setDefaultLocale(Context context, Locale locale) {
    defaultLocale = locale;
  }

  private Locale locale(Context context) {
    String saved = PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", null);
    return saved == null ? defaultLocale : new Locale(saved);
  }

  public Context attachBaseContext(Context base) {
    Configuration config = new Configuration(base.getResources().getConfiguration());
    config.setLocale(locale(base));
    return base.createConfigurationContext(config);
  }

  /** Updates the application context's resources in place and returns the same context. */
  @SuppressWarnings("deprecation")
  public Context getApplicationContext(Context applicationContext) {
    Locale locale = locale(applicationContext);
    Configuration config = applicationContext.getResources().getConfiguration();
    if (!locale.equals(config.getLocales().get(0))) {
      config.setLocale(locale);
      applicationContext.getResources().updateConfiguration(config, applicationContext.getResources().getDisplayMetrics());
    }
    return applicationContext;
  }

  public void onConfigurationChanged(Context context) {
    getApplicationContext(context);
  }
}

/*
 * Supplies an AnalyticsWrapper built by AnalyticsModule.createAnalyticsTracker from a
 * SharedPreferences value, which get() resolves from preferencesProvider each time it is called.
 */
package app.core.deps;

import android.content.SharedPreferences;

import analytics.AnalyticsWrapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Provider<AnalyticsWrapper> {
  private final AnalyticsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsFactory(AnalyticsModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static SettingsFactory create(AnalyticsModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsFactory(module, preferencesProvider);
  }

  public static AnalyticsWrapper provideSettings(AnalyticsModule instance,
      SharedPreferences preferences) {
    // Null from createAnalyticsTracker throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.createAnalyticsTracker(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsWrapper get() {
    // In DaggerAppComponent preferencesProvider is the DoubleCheck-wrapped one, so the tracker
    // receives the same SharedPreferences as the rest of the component.
    return provideSettings(module, preferencesProvider.get());
  }
}

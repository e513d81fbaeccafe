/*
 * Supplies a SchedulerProvider by calling createApiService on a stored AnalyticsModule; get()
 * delegates to the static provideAnalytics, which a caller may also use directly with its own
 * module.
 */
package app.core.deps;

import app.network.SchedulerProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsFactory implements Provider<SchedulerProvider> {
  private final AnalyticsModule module;

  public AnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static AnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsFactory(module);
  }

  public static SchedulerProvider provideAnalytics(AnalyticsModule instance) {
    // Throws NullPointerException with this message if createApiService returns null.
    return Preconditions.checkNotNull(instance.createApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    return provideAnalytics(module);
  }
}

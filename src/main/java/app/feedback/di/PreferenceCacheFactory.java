/*
 * Builds the feedback local data source from SharedPreferences via
 * FeedbackModule.provideLocalDataSource. get() reads the preferences provider afresh and delegates
 * to the static providePreferenceCache, which null-checks the module's result.
 */
package app.feedback.di;

import android.content.SharedPreferences;

import feedback.home.data.FeedbackLocalDataSource;

public final class PreferenceCacheFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferenceCacheFactory(FeedbackModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferenceCacheFactory create(FeedbackModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceCacheFactory(module,preferencesProvider);
  }

  public static FeedbackLocalDataSource providePreferenceCache(FeedbackModule instance,
      SharedPreferences sp ) {
    FeedbackLocalDataSource cache = instance.provideLocalDataSource(sp);
    dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }

  @Override
  public FeedbackLocalDataSource get() {
    // FeedBackComponent wraps this factory in DoubleCheck, so there this get() runs only once per
    // component.
    return providePreferenceCache(module, preferencesProvider.get());
  }
}

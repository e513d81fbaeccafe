package app.feedback.di;

import android.content.SharedPreferences;

import feedback.home.data.FeedbackLocalDataSource;

/**
 * Builds FeedbackLocalDataSource from SharedPreferences. The preferences are fetched from their
 * provider on every get(), and this class keeps no result.
 */
public final class PreferenceCacheFactory implements i.a.a {
  private final FeedbackModule module;

  private final i.a.a<SharedPreferences> preferencesProvider;

  public PreferenceCacheFactory(FeedbackModule module,
      i.a.a<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferenceCacheFactory create(FeedbackModule module,
      i.a.a<SharedPreferences> preferencesProvider) {
    return new PreferenceCacheFactory(module,preferencesProvider);
  }

  /**
   * Static entry point for callers that already hold SharedPreferences and need no provider.
   */
  public static FeedbackLocalDataSource providePreferenceCache(FeedbackModule instance,
      SharedPreferences sp ) {
    FeedbackLocalDataSource cache = instance.provideLocalDataSource(sp);
    f.a.b.c(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }

  @Override
  public FeedbackLocalDataSource get() {
    return providePreferenceCache(module, preferencesProvider.get());
  }
}

/*
 * Builds the feedback remote data source by passing an API client, shared preferences and a Gson
 * instance to FeedbackModule.provideRemoteDataSource. get() pulls all three from the stored
 * providers and forwards them to the static provideDataStore, which rejects a null result. Nothing
 * is cached here, so any sharing comes from whatever wraps this factory.
 */
package app.feedback.di;

import android.content.SharedPreferences;

import feedback.home.data.FeedbackRemoteDataSource;

import com.google.gson.Gson;

import com.symelor.data.feedback.api.FeedbackApi;

public final class DataStoreFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<FeedbackApi> feedbackApiProvider;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  private final javax.inject.Provider<Gson> gsonProvider;

  public DataStoreFactory(FeedbackModule module,
      javax.inject.Provider<FeedbackApi> feedbackApiProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.feedbackApiProvider = feedbackApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DataStoreFactory create(FeedbackModule module,
      javax.inject.Provider<FeedbackApi> feedbackApiProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider
  ) {
    return new DataStoreFactory(module,feedbackApiProvider,preferencesProvider,gsonProvider);
  }

  public static FeedbackRemoteDataSource provideDataStore(FeedbackModule instance,
      FeedbackApi feedbackApi, SharedPreferences prefrence, Gson gson) {
    FeedbackRemoteDataSource repository = instance.provideRemoteDataSource(feedbackApi, prefrence,gson);
    // A null from the module stops here as a NullPointerException with this message instead of
    // reaching the consumer.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public FeedbackRemoteDataSource get() {
    // The providers are read in parameter order (API, preferences, Gson) each time get() is
    // called.
    return provideDataStore(module,feedbackApiProvider.get(), preferencesProvider.get(),gsonProvider.get());
  }
}

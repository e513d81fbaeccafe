package app.feedback.di;

import android.content.SharedPreferences;

import feedback.home.data.FeedbackRemoteDataSource;

import com.google.gson.Gson;

import com.symelor.data.feedback.api.FeedbackApi;

/**
 * Builds FeedbackRemoteDataSource from FeedbackApi, SharedPreferences and Gson. All three
 * providers are held, not their values.
 */
public final class DataStoreFactory implements i.a.a {
  private final FeedbackModule module;

  private final i.a.a<FeedbackApi> dataStoreProvider;
  private final i.a.a<SharedPreferences> preferencesProvider;
  private final i.a.a<Gson> gsonProvider;

  public DataStoreFactory(FeedbackModule module,
      i.a.a<FeedbackApi> dataStoreProvider,
      i.a.a<SharedPreferences> preferencesProvider,
      i.a.a<Gson> gsonProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DataStoreFactory create(FeedbackModule module,
      i.a.a<FeedbackApi> dataStoreProvider,
      i.a.a<SharedPreferences> preferencesProvider,
      i.a.a<Gson> gsonProvider
  ) {
    return new DataStoreFactory(module,dataStoreProvider,preferencesProvider,gsonProvider);
  }

  public static FeedbackRemoteDataSource provideDataStore(FeedbackModule instance,
      FeedbackApi dataStore, SharedPreferences prefrence, Gson gson) {
    FeedbackRemoteDataSource repository = instance.provideRemoteDataSource(dataStore, prefrence,gson);
    f.a.b.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public FeedbackRemoteDataSource get() {
    // All three providers are queried on every call. The argument order FeedbackApi,
    // SharedPreferences, Gson must match provideRemoteDataSource.
    return provideDataStore(module,dataStoreProvider.get(), preferencesProvider.get(),gsonProvider.get());
  }
}

package app.feedback.di;

import com.symelor.data.feedback.api.FeedbackApi;

import retrofit2.Retrofit;
/**
 * Turns the Retrofit from AppDependencies into FeedbackApi via provideWebService. Retrofit is fetched again
 * on each get().
 */
public final class DataStoreRepoFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<Retrofit> apiClientProvider;

  public DataStoreRepoFactory(FeedbackModule module, javax.inject.Provider<Retrofit> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  public static DataStoreRepoFactory create(FeedbackModule module,
      javax.inject.Provider<Retrofit> apiClientProvider) {
    return new DataStoreRepoFactory(module,apiClientProvider);
  }

  public static FeedbackApi provideDataStoreRepo(FeedbackModule instance,
      Retrofit client) {
    FeedbackApi repo = instance.provideWebService(client);
    dagger.internal.Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable @Provides method");
    return repo;
  }

  @Override
  public FeedbackApi get() {
    return provideDataStoreRepo(module, apiClientProvider.get());
  }
}

/*
 * The static provideDataStoreRepo can also be called directly with a module and a Retrofit. get()
 * only feeds it the provider's current Retrofit.
 */
package app.feedback.di;

import com.symelor.data.feedback.api.FeedbackApi;

import retrofit2.Retrofit;
/**
 * Turns the Retrofit from AppDependencies into FeedbackApi via provideWebService. Retrofit is fetched again
 * on each get().
 */
public final class DataStoreRepoFactory implements javax.inject.Provider {
  private final FeedbackModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public DataStoreRepoFactory(FeedbackModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DataStoreRepoFactory create(FeedbackModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new DataStoreRepoFactory(module,retrofitProvider);
  }

  public static FeedbackApi provideDataStoreRepo(FeedbackModule instance,
      Retrofit retrofit) {
    FeedbackApi feedbackApi = instance.provideWebService(retrofit);
    // A null API from the module fails here with a NullPointerException instead of flowing into
    // the remote data source.
    dagger.internal.Preconditions.checkNotNull(feedbackApi, "Cannot return null from a non-@Nullable @Provides method");
    return feedbackApi;
  }

  @Override
  public FeedbackApi get() {
    return provideDataStoreRepo(module, retrofitProvider.get());
  }
}

package app.feedback.di;

import com.symelor.data.feedback.api.FeedbackApi;

import o.l_2;

/**
 * Turns the l_2 from AppDependencies into FeedbackApi via provideWebService. l_2 is fetched again
 * on each get().
 */
public final class DataStoreRepoFactory implements i.a.a {
  private final FeedbackModule module;

  private final i.a.a<l_2> apiClientProvider;

  public DataStoreRepoFactory(FeedbackModule module, i.a.a<l_2> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  public static DataStoreRepoFactory create(FeedbackModule module,
      i.a.a<l_2> apiClientProvider) {
    return new DataStoreRepoFactory(module,apiClientProvider);
  }

  public static FeedbackApi provideDataStoreRepo(FeedbackModule instance,
      l_2 client) {
    FeedbackApi repo = instance.provideWebService(client);
    f.a.b.c(repo, "Cannot return null from a non-@Nullable @Provides method");
    return repo;
  }

  @Override
  public FeedbackApi get() {
    return provideDataStoreRepo(module, apiClientProvider.get());
  }
}

package app.di.storecategory;

import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Shares the Retrofit provider with ApiFactory. The RemoteApi built here is what
 * StoreCategoryComponent holds as repositoryProvider.
 */
public final class RepositoryFactory implements Provider {
  private final StoreModule component;

  private final Provider<Retrofit> httpClientProvider;

  public RepositoryFactory(StoreModule component, Provider<Retrofit> httpClientProvider) {
    this.component = component;
    this.httpClientProvider = httpClientProvider;
  }

  public static RepositoryFactory create(StoreModule component,
      Provider<Retrofit> httpClientProvider) {
    return new RepositoryFactory(component, httpClientProvider);
  }

  /**
   * A null from provideMemberWebService fails here.
   */
  public static RemoteApi provideRepository(StoreModule instance, Retrofit service) {
    return Preconditions.checkNotNull(instance.provideMemberWebService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi get() {
    return provideRepository(component, httpClientProvider.get());
  }
}

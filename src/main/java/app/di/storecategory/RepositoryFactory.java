package app.di.storecategory;

import com.symelor.data.remote.api.RemoteApi;
import f.a.Preconditions;
import i.a.Provider;

/**
 * Shares the o.l_2 provider with ApiFactory. The RemoteApi built here is what
 * StoreCategoryComponent holds as repositoryProvider.
 */
public final class RepositoryFactory implements Provider {
  private final StoreModule component;

  private final Provider<o.l_2> httpClientProvider;

  public RepositoryFactory(StoreModule component, Provider<o.l_2> httpClientProvider) {
    this.component = component;
    this.httpClientProvider = httpClientProvider;
  }

  public static RepositoryFactory create(StoreModule component,
      Provider<o.l_2> httpClientProvider) {
    return new RepositoryFactory(component, httpClientProvider);
  }

  /**
   * A null from provideMemberWebService fails here.
   */
  public static RemoteApi provideRepository(StoreModule instance, o.l_2 service) {
    return Preconditions.checkNotNull(instance.provideMemberWebService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi get() {
    return provideRepository(component, httpClientProvider.get());
  }
}

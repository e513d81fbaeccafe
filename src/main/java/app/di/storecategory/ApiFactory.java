package app.di.storecategory;

import com.symelor.data.store.api.StoreApi;
import f.a.Preconditions;
import i.a.Provider;

/**
 * Builds StoreApi from the o.l_2 value. RepositoryFactory draws on the same provider to build
 * RemoteApi.
 */
public final class ApiFactory implements Provider {
  private final StoreModule component;

  private final Provider<o.l_2> httpClientProvider;

  public ApiFactory(StoreModule component, Provider<o.l_2> httpClientProvider) {
    this.component = component;
    this.httpClientProvider = httpClientProvider;
  }

  public static ApiFactory create(StoreModule component, Provider<o.l_2> httpClientProvider) {
    return new ApiFactory(component, httpClientProvider);
  }

  /**
   * A null from provideStoresWebService fails here instead of reaching StoreRepository.
   */
  public static StoreApi provideApi(StoreModule instance, o.l_2 service) {
    return Preconditions.checkNotNull(instance.provideStoresWebService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreApi get() {
    return provideApi(component, httpClientProvider.get());
  }
}

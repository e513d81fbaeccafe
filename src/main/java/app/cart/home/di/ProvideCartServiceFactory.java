package app.cart.home.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import o.l_2;

/**
 * Turns the l_2 into the HomeDeliveryApi through provideWebService. A null result throws
 * NullPointerException. HomeComponent caches the result per component.
 */
public final class ProvideCartServiceFactory implements Provider<HomeDeliveryApi> {
  private final HomeModule module;

  private final Provider<l_2>  apiProvider;

  public ProvideCartServiceFactory(HomeModule module,
      Provider<l_2>  apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static ProvideCartServiceFactory create(HomeModule module,
      Provider<l_2>  apiProvider) {
    return new ProvideCartServiceFactory(module, apiProvider);
  }

  public static HomeDeliveryApi provideCartService(HomeModule module, l_2  apiService) {
    return Preconditions.checkNotNull(module.provideWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeDeliveryApi get() {
    return provideCartService(module, apiProvider.get());
  }
}

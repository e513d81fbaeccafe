package app.cart.home.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
/**
 * Turns the Retrofit into the HomeDeliveryApi through provideWebService. A null result throws
 * NullPointerException. HomeComponent caches the result per component.
 */
public final class ProvideCartServiceFactory implements Provider<HomeDeliveryApi> {
  private final HomeModule module;

  private final Provider<Retrofit>  apiProvider;

  public ProvideCartServiceFactory(HomeModule module,
      Provider<Retrofit>  apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static ProvideCartServiceFactory create(HomeModule module,
      Provider<Retrofit>  apiProvider) {
    return new ProvideCartServiceFactory(module, apiProvider);
  }

  public static HomeDeliveryApi provideCartService(HomeModule module, Retrofit  apiService) {
    return Preconditions.checkNotNull(module.provideWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeDeliveryApi get() {
    return provideCartService(module, apiProvider.get());
  }
}

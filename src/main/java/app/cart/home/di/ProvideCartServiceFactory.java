/*
 * Derives the HomeDeliveryApi from the Retrofit instance supplied by its provider, reading that
 * provider again on every get().
 */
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

  private final Provider<Retrofit>  retrofitProvider;

  public ProvideCartServiceFactory(HomeModule module,
      Provider<Retrofit>  retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProvideCartServiceFactory create(HomeModule module,
      Provider<Retrofit>  retrofitProvider) {
    return new ProvideCartServiceFactory(module, retrofitProvider);
  }

  /**
   * Static entry point holding the null check, so get() and any direct caller share the same
   * failure behavior.
   */
  public static HomeDeliveryApi provideCartService(HomeModule module, Retrofit  retrofit) {
    return Preconditions.checkNotNull(module.provideWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeDeliveryApi get() {
    // No caching here: a fresh provideWebService call happens per get() unless the caller wraps
    // this factory.
    return provideCartService(module, retrofitProvider.get());
  }
}

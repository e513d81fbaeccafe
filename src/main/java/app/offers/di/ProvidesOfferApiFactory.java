/*
 * Resolves the Retrofit provider on each get and passes the result to
 * CartModule.provideHomeDeliveryWebService, failing with NullPointerException if the module
 * returns null.
 */
package app.offers.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
/**
 * Builds the HomeDeliveryApi from the Retrofit value supplied by AppDependencies.
 */
public final class ProvidesOfferApiFactory implements Provider<HomeDeliveryApi> {
  private final CartModule module;

  private final Provider<Retrofit> legacyProvider;

  public ProvidesOfferApiFactory(CartModule module, Provider<Retrofit> legacyProvider) {
    this.module = module;
    this.legacyProvider = legacyProvider;
  }

  @Override
  public HomeDeliveryApi get() {
    // legacyProvider.get() runs before the module call; in DaggerOfferComponent that provider
    // itself rejects a null Retrofit, so the module never receives null there.
    return provideOfferApi(module, legacyProvider.get());
  }

  public static ProvidesOfferApiFactory create(CartModule module,
      Provider<Retrofit> legacyProvider) {
    return new ProvidesOfferApiFactory(module, legacyProvider);
  }

  public static HomeDeliveryApi provideOfferApi(CartModule instance, Retrofit legacy) {
    return Preconditions.checkNotNull(instance.provideHomeDeliveryWebService(legacy), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.offers.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import o.l_2;

/**
 * Builds the HomeDeliveryApi from the l_2 value supplied by AppDependencies.
 */
public final class ProvidesOfferApiFactory implements Provider<HomeDeliveryApi> {
  private final CartModule module;

  private final Provider<l_2> legacyProvider;

  public ProvidesOfferApiFactory(CartModule module, Provider<l_2> legacyProvider) {
    this.module = module;
    this.legacyProvider = legacyProvider;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideOfferApi(module, legacyProvider.get());
  }

  public static ProvidesOfferApiFactory create(CartModule module,
      Provider<l_2> legacyProvider) {
    return new ProvidesOfferApiFactory(module, legacyProvider);
  }

  public static HomeDeliveryApi provideOfferApi(CartModule instance, l_2 legacy) {
    // A null from the module throws NullPointerException here, so the repository never gets a null
    // API.
    return Preconditions.checkNotNull(instance.provideHomeDeliveryWebService(legacy), "Cannot return null from a non-@Nullable @Provides method");
  }
}

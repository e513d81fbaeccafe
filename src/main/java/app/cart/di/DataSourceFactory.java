package app.cart.di;

import com.symelor.data.api.HomeDeliveryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import o.l_2;

/**
 * Builds HomeDeliveryApi from l_2 through the module. The l_2 provider is not cached in the
 * component, so only the DoubleCheck wrapper keeps one HomeDeliveryApi per component.
 */
public final class DataSourceFactory implements Provider<HomeDeliveryApi> {
  private final CreateCustomProductModule module;

  private final Provider<l_2> network;

  public DataSourceFactory(CreateCustomProductModule module, Provider<l_2> network) {
    this.module = module;
    this.network = network;
  }

  public static DataSourceFactory create(CreateCustomProductModule module,
      Provider<l_2> network) {
    return new DataSourceFactory(module, network);
  }

  public static HomeDeliveryApi provideDataSource(CreateCustomProductModule instance,
      l_2 network) {
    return Preconditions.checkNotNull(instance.provideWebService(network), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeDeliveryApi get() {
    return provideDataSource(module, network.get());
  }
}

package app.cart.di;

import com.symelor.data.api.HomeDeliveryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
/**
 * Builds HomeDeliveryApi from Retrofit through the module. The Retrofit provider is not cached in the
 * component, so only the DoubleCheck wrapper keeps one HomeDeliveryApi per component.
 */
public final class DataSourceFactory implements Provider<HomeDeliveryApi> {
  private final CreateCustomProductModule module;

  private final Provider<Retrofit> network;

  public DataSourceFactory(CreateCustomProductModule module, Provider<Retrofit> network) {
    this.module = module;
    this.network = network;
  }

  public static DataSourceFactory create(CreateCustomProductModule module,
      Provider<Retrofit> network) {
    return new DataSourceFactory(module, network);
  }

  public static HomeDeliveryApi provideDataSource(CreateCustomProductModule instance,
      Retrofit network) {
    return Preconditions.checkNotNull(instance.provideWebService(network), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeDeliveryApi get() {
    return provideDataSource(module, network.get());
  }
}

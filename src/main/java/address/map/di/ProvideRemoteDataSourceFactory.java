/*
 * Turns AddressModule.provideLocationApi into a Provider. Each get() reads the Retrofit provider,
 * passes it to the module and throws NullPointerException on a null result.
 */
package address.map.di;

import com.symelor.data.location.api.LocationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LocationApi from the same retrofit2.Retrofit provider the HomeDeliveryApi factory receives in
 * the component.
 */
public final class ProvideRemoteDataSourceFactory implements Provider<LocationApi> {
  private final AddressModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ProvideRemoteDataSourceFactory(AddressModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    return provideRemoteDataSource(module, retrofitProvider.get());
  }

  public static ProvideRemoteDataSourceFactory create(AddressModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ProvideRemoteDataSourceFactory(module, retrofitProvider);
  }

  /**
   * Named provideRemoteDataSource, but it returns the LocationApi. Because it shares the Retrofit
   * with HomeDeliveryApi, a misconfigured Retrofit affects both APIs.
   */
  public static LocationApi provideRemoteDataSource(AddressModule instance, retrofit2.Retrofit service) {
    return Preconditions.checkNotNull(instance.provideLocationApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package address.map.di;

import com.symelor.data.location.api.LocationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LocationApi from the same o.l_2 provider the HomeDeliveryApi factory receives in
 * the component.
 */
public final class ProvideRemoteDataSourceFactory implements Provider<LocationApi> {
  private final AddressModule module;

  private final Provider<o.l_2> schedulerProvider;

  public ProvideRemoteDataSourceFactory(AddressModule module,
      Provider<o.l_2> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocationApi get() {
    return provideRemoteDataSource(module, schedulerProvider.get());
  }

  public static ProvideRemoteDataSourceFactory create(AddressModule module,
      Provider<o.l_2> schedulerProvider) {
    return new ProvideRemoteDataSourceFactory(module, schedulerProvider);
  }

  /**
   * A null from provideLocationApi throws NullPointerException.
   */
  public static LocationApi provideRemoteDataSource(AddressModule instance, o.l_2 service) {
    return Preconditions.checkNotNull(instance.provideLocationApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}

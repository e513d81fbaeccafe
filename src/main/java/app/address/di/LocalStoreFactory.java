/*
 * Supplies LocationApi from a Retrofit instance through AddressModule.provideAddressWebService.
 * The result feeds AggregateServiceFactory.
 */
package app.address.di;

import com.symelor.data.location.api.LocationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalStoreFactory implements Provider<LocationApi> {
  private final AddressModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public LocalStoreFactory(AddressModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    // Each get() reads Retrofit from its provider again. In AddAddressComponent this factory is
    // cached, so the read happens once per component, through the same adapter that
    // ApiRepositoryFactory uses.
    return provideLocalStore(module, retrofitProvider.get());
  }

  public static LocationApi provideLocalStore(AddressModule instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAddressWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalStoreFactory create(AddressModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new LocalStoreFactory(module, retrofitProvider);
  }
}

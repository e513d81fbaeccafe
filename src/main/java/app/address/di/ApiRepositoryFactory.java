/*
 * Supplies HomeDeliveryApi by taking a Retrofit from its provider and passing it to
 * AddressModule.provideHomeDeliveryWebService.
 */
package app.address.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiRepositoryFactory implements Provider<HomeDeliveryApi> {
  private final AddressModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiRepositoryFactory(AddressModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeDeliveryApi get() {
    // Retrofit is fetched on every call from an uncached adapter. Caching the resulting service in
    // AddAddressComponent is what limits this to one Retrofit read per component.
    return provideApiRepository(module, retrofitProvider.get());
  }

  public static HomeDeliveryApi provideApiRepository(AddressModule instance,
      retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHomeDeliveryWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiRepositoryFactory create(AddressModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ApiRepositoryFactory(module, retrofitProvider);
  }
}

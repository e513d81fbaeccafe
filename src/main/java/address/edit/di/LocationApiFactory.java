/*
 * Supplies a LocationApi that EditAddressModule builds from the Retrofit its provider gives. Each
 * get() reads that provider again and builds anew; the static method takes a Retrofit directly.
 */
package address.edit.di;

import com.symelor.data.location.api.LocationApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationApiFactory implements Provider<LocationApi> {
  private final EditAddressModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public LocationApiFactory(EditAddressModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    return provideAddressWebService(module, retrofitProvider.get());
  }

  public static LocationApiFactory create(EditAddressModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new LocationApiFactory(module, retrofitProvider);
  }

  public static LocationApi provideAddressWebService(EditAddressModule instance, retrofit2.Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(instance.provideAddressWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

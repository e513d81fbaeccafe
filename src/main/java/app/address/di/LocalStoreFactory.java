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

  private final Provider<retrofit2.Retrofit> configProvider;

  public LocalStoreFactory(AddressModule module, Provider<retrofit2.Retrofit> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LocationApi get() {
    return provideLocalStore(module, configProvider.get());
  }

  public static LocationApi provideLocalStore(AddressModule instance, retrofit2.Retrofit apiService) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideAddressWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalStoreFactory create(AddressModule module,
      Provider<retrofit2.Retrofit> configProvider) {
    return new LocalStoreFactory(module, configProvider);
  }
}

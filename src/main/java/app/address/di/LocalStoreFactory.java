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

  private final Provider<o.l_2> configProvider;

  public LocalStoreFactory(AddressModule module, Provider<o.l_2> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public LocationApi get() {
    return provideLocalStore(module, configProvider.get());
  }

  public static LocationApi provideLocalStore(AddressModule instance, o.l_2 apiService) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideAddressWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalStoreFactory create(AddressModule module,
      Provider<o.l_2> configProvider) {
    return new LocalStoreFactory(module, configProvider);
  }
}

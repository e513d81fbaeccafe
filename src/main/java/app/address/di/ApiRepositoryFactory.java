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

  private final Provider<retrofit2.Retrofit> configProvider;

  public ApiRepositoryFactory(AddressModule module, Provider<retrofit2.Retrofit> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideApiRepository(module, configProvider.get());
  }

  public static HomeDeliveryApi provideApiRepository(AddressModule instance,
      retrofit2.Retrofit apiService) {
    // A null web service throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideHomeDeliveryWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiRepositoryFactory create(AddressModule module,
      Provider<retrofit2.Retrofit> configProvider) {
    return new ApiRepositoryFactory(module, configProvider);
  }
}

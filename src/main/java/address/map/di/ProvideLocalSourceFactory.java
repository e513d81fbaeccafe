/*
 * Turns AddressModule.provideHomeDeliveryApi into a Provider. Each get() reads the Retrofit
 * provider, hands it to the module and rejects a null result with NullPointerException.
 */
package address.map.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the HomeDeliveryApi built from the retrofit2.Retrofit value.
 */
public final class ProvideLocalSourceFactory implements Provider<HomeDeliveryApi> {
  private final AddressModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ProvideLocalSourceFactory(AddressModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideLocalSource(module, retrofitProvider.get());
  }

  public static ProvideLocalSourceFactory create(AddressModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ProvideLocalSourceFactory(module, retrofitProvider);
  }

  /**
   * Named provideLocalSource, but it calls provideHomeDeliveryApi. Callers in the component reach
   * it through ProvideLocalSourceFactory.create.
   */
  public static HomeDeliveryApi provideLocalSource(AddressModule instance, retrofit2.Retrofit service) {
    return Preconditions.checkNotNull(instance.provideHomeDeliveryApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}

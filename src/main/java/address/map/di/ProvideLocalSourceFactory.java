package address.map.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the HomeDeliveryApi built from the retrofit2.Retrofit value. The field named schedulerProvider holds
 * that retrofit2.Retrofit provider.
 */
public final class ProvideLocalSourceFactory implements Provider<HomeDeliveryApi> {
  private final AddressModule module;

  private final Provider<retrofit2.Retrofit> schedulerProvider;

  public ProvideLocalSourceFactory(AddressModule module,
      Provider<retrofit2.Retrofit> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideLocalSource(module, schedulerProvider.get());
  }

  public static ProvideLocalSourceFactory create(AddressModule module,
      Provider<retrofit2.Retrofit> schedulerProvider) {
    return new ProvideLocalSourceFactory(module, schedulerProvider);
  }

  /**
   * A null from provideHomeDeliveryApi throws NullPointerException.
   */
  public static HomeDeliveryApi provideLocalSource(AddressModule instance, retrofit2.Retrofit service) {
    return Preconditions.checkNotNull(instance.provideHomeDeliveryApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package address.map.di;

import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the HomeDeliveryApi built from the o.l_2 value. The field named schedulerProvider holds
 * that o.l_2 provider.
 */
public final class ProvideLocalSourceFactory implements Provider<HomeDeliveryApi> {
  private final AddressModule module;

  private final Provider<o.l_2> schedulerProvider;

  public ProvideLocalSourceFactory(AddressModule module,
      Provider<o.l_2> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideLocalSource(module, schedulerProvider.get());
  }

  public static ProvideLocalSourceFactory create(AddressModule module,
      Provider<o.l_2> schedulerProvider) {
    return new ProvideLocalSourceFactory(module, schedulerProvider);
  }

  /**
   * A null from provideHomeDeliveryApi throws NullPointerException.
   */
  public static HomeDeliveryApi provideLocalSource(AddressModule instance, o.l_2 service) {
    return Preconditions.checkNotNull(instance.provideHomeDeliveryApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}

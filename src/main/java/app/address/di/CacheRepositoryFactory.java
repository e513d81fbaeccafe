/*
 * Supplies the com.symelor.data.cart.AddressRepository from
 * AddressModule.provideDeliveryLocationProvider, which takes no inputs and therefore never touches
 * AppDependencies.
 */
package app.address.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheRepositoryFactory implements Provider<com.symelor.data.cart.AddressRepository> {
  private final AddressModule module;

  public CacheRepositoryFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public com.symelor.data.cart.AddressRepository get() {
    return provideCacheRepository(module);
  }

  public static com.symelor.data.cart.AddressRepository provideCacheRepository(AddressModule instance) {
    // A null from the module fails here with NullPointerException, before
    // CombinedRepositoryFactory can receive it.
    return Preconditions.checkNotNull(instance.provideDeliveryLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheRepositoryFactory create(AddressModule module) {
    return new CacheRepositoryFactory(module);
  }
}

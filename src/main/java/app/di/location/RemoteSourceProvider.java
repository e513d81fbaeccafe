/*
 * Supplies the AddressRepository from StoreDetailsModule.provideDeliveryLocationProvider, which
 * takes no inputs. A null result throws a NullPointerException.
 */
package app.di.location;

import com.symelor.data.cart.AddressRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteSourceProvider implements Provider<AddressRepository> {
  private final StoreDetailsModule module;

  public RemoteSourceProvider(StoreDetailsModule module) {
    this.module = module;
  }

  @Override
  public AddressRepository get() {
    // There are no dependencies to resolve, so each call is a plain module call. The component
    // caches the first result.
    return provideRemoteSource(module);
  }

  public static RemoteSourceProvider create(StoreDetailsModule module) {
    return new RemoteSourceProvider(module);
  }

  public static AddressRepository provideRemoteSource(StoreDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideDeliveryLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes the module's no-argument provideDeliveryLocationProvider as a provider of
 * AddressRepository. provideRemoteSource rejects a null result.
 */
package app.confirmlocation.di;

import com.symelor.data.cart.AddressRepository;

public final class RemoteSourceFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;

  public RemoteSourceFactory(ConfirmLocationModule module) {
    this.module = module;
  }

  public static RemoteSourceFactory create(ConfirmLocationModule module) {
    return new RemoteSourceFactory(module);
  }

  public static AddressRepository provideRemoteSource(ConfirmLocationModule instance) {
    AddressRepository remoteSource = instance.provideDeliveryLocationProvider();
    dagger.internal.Preconditions.checkNotNull(remoteSource, "Cannot return null from a non-@Nullable @Provides method");
    return remoteSource;
  }

  @Override
  public AddressRepository get() {
    // With no dependencies, get only repeats the module call each time. ComponentImpl memoizes it,
    // so one AddressRepository feeds the AddressSaver.
    return provideRemoteSource(module);
  }
}

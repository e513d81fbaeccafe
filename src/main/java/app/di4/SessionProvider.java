/*
 * Supplies an AddressRepository from AppModule.provideDeliveryLocationProvider, which takes no
 * inputs, so this provider holds only the module.
 */
package app.di4;

import com.symelor.data.cart.AddressRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionProvider implements Provider<AddressRepository> {
  private final AppModule module;

  public SessionProvider(AppModule module) {
    this.module = module;
  }

  public static SessionProvider create(AppModule module) {
    return new SessionProvider(module);
  }

  public static AddressRepository provideDeliveryLocationProvider(AppModule instance) {
    // A null result throws NullPointerException. In DaggerHomeComponent, the cached wrapper calls
    // this once.
    return Preconditions.checkNotNull(instance.provideDeliveryLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressRepository get() {
    return provideDeliveryLocationProvider(module);
  }
}

/*
 * Turns AddressModule.provideDeliveryLocationProvider into a Provider of the cart
 * AddressRepository. It takes no inputs besides the module, and each get() calls the module again
 * with a null check.
 */
package address.map.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationSourceFactory implements Provider<com.symelor.data.cart.AddressRepository> {
  private final AddressModule module;

  public ProvideLocationSourceFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public com.symelor.data.cart.AddressRepository get() {
    return provideLocationSource(module);
  }

  public static ProvideLocationSourceFactory create(AddressModule module) {
    return new ProvideLocationSourceFactory(module);
  }

  public static com.symelor.data.cart.AddressRepository provideLocationSource(
      AddressModule instance) {
    // The result feeds ProvideInteractorFactory as its second argument, and the component caches
    // it.
    return Preconditions.checkNotNull(instance.provideDeliveryLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

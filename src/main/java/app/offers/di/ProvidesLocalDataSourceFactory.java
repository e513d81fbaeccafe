/*
 * Supplies an AddressRepository by calling CartModule.provideDeliveryLocationProvider on every
 * get, with no other inputs. It throws NullPointerException if the module returns null. The static
 * provideLocalDataSource applies the same check without needing a factory instance.
 */
package app.offers.di;

import com.symelor.data.cart.AddressRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesLocalDataSourceFactory implements Provider<AddressRepository> {
  private final CartModule module;

  public ProvidesLocalDataSourceFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public AddressRepository get() {
    return provideLocalDataSource(module);
  }

  public static ProvidesLocalDataSourceFactory create(CartModule module) {
    return new ProvidesLocalDataSourceFactory(module);
  }

  public static AddressRepository provideLocalDataSource(CartModule instance) {
    return Preconditions.checkNotNull(instance.provideDeliveryLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the AddressRepository from the module's provideLocationProvider, which takes no inputs.
 * get() forwards to the static provideRemote, whose null check raises a NullPointerException
 * instead of returning null.
 */
package app.di.storecategory;

import com.symelor.data.cart.AddressRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteFactory implements Provider {
  private final StoreModule component;

  public RemoteFactory(StoreModule component) {
    this.component = component;
  }

  public static RemoteFactory create(StoreModule component) {
    return new RemoteFactory(component);
  }

  public static AddressRepository provideRemote(StoreModule instance) {
    return Preconditions.checkNotNull(instance.provideLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressRepository get() {
    return provideRemote(component);
  }
}

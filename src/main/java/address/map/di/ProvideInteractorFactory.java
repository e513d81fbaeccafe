/*
 * Turns AddressModule.provideAddressLocalSource into a Provider fed by two AddressRepository
 * providers from different packages. Each get() resolves both repositories and passes them to the
 * static provideInteractor, which calls the module and checks the result for null.
 */
package address.map.di;

import app.address.creation.AddressLocalSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the AddressLocalSource from the com.symelor.data.address.AddressRepository and the cart AddressRepository.
 */
public final class ProvideInteractorFactory implements Provider<AddressLocalSource> {
  private final AddressModule module;

  private final Provider<com.symelor.data.address.AddressRepository> addressDatabaseProvider;

  private final Provider<com.symelor.data.cart.AddressRepository> locationSourceProvider;

  public ProvideInteractorFactory(AddressModule module,
      Provider<com.symelor.data.address.AddressRepository> addressDatabaseProvider,
      Provider<com.symelor.data.cart.AddressRepository> locationSourceProvider) {
    this.module = module;
    this.addressDatabaseProvider = addressDatabaseProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  @Override
  public AddressLocalSource get() {
    // The arguments are evaluated left to right, so the module's provideAddressDb runs, through
    // the address repository provider, before provideDeliveryLocationProvider runs.
    return provideInteractor(module, addressDatabaseProvider.get(), locationSourceProvider.get());
  }

  public static ProvideInteractorFactory create(AddressModule module,
      Provider<com.symelor.data.address.AddressRepository> addressDatabaseProvider,
      Provider<com.symelor.data.cart.AddressRepository> locationSourceProvider) {
    return new ProvideInteractorFactory(module, addressDatabaseProvider, locationSourceProvider);
  }

  public static AddressLocalSource provideInteractor(AddressModule instance,
      com.symelor.data.address.AddressRepository addressDatabase,
      com.symelor.data.cart.AddressRepository addressRepository) {
    // The parameter order matches the module method: the com.symelor.data.address repository comes
    // first and the cart repository second. Swapping the two providers at the call site would not
    // compile, because the types differ.
    return Preconditions.checkNotNull(instance.provideAddressLocalSource(addressDatabase, addressRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

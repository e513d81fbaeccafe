/*
 * Supplies the AddressLocalSource by combining two differently typed AddressRepository objects,
 * one from com.symelor.data.address and one from com.symelor.data.cart, through
 * AddressModule.provideAddressLocalSource.
 */
package app.address.di;

import app.addaddress.repo.AddressLocalSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CombinedRepositoryFactory implements Provider<AddressLocalSource> {
  private final AddressModule module;

  private final Provider<com.symelor.data.address.AddressRepository> databaseProvider;

  private final Provider<com.symelor.data.cart.AddressRepository> repositoryProvider;

  public CombinedRepositoryFactory(AddressModule module,
      Provider<com.symelor.data.address.AddressRepository> databaseProvider,
      Provider<com.symelor.data.cart.AddressRepository> repositoryProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressLocalSource get() {
    // The address-package repository is resolved before the cart-package one, matching the
    // module's parameter order. On first use the database is built from a Context before the
    // delivery store. Swapping the two provider arguments in create would not compile, because
    // their generic types differ.
    return provideCombinedRepository(module, databaseProvider.get(), repositoryProvider.get());
  }

  public static AddressLocalSource provideCombinedRepository(AddressModule instance,
      com.symelor.data.address.AddressRepository appDatabase, com.symelor.data.cart.AddressRepository deliveryLocationProvider) {
    return Preconditions.checkNotNull(instance.provideAddressLocalSource(appDatabase, deliveryLocationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CombinedRepositoryFactory create(AddressModule module,
      Provider<com.symelor.data.address.AddressRepository> databaseProvider,
      Provider<com.symelor.data.cart.AddressRepository> repositoryProvider) {
    return new CombinedRepositoryFactory(module, databaseProvider, repositoryProvider);
  }
}

/*
 * Produces the address.edit.data.AddressRepository by combining a MemberRepository, a
 * com.symelor.data.repository.AddressRepository and a ShortAddressLocalSource through
 * EditAddressModule.provideAddressRepository. Providers are stored at construction and resolved
 * only when get is called. The static provideAddressRepository then forwards the three values and
 * rejects a null result.
 */
package address.edit.di;

import address.edit.data.AddressRepository;

import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.repository.MemberRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressRepositoryFactory implements Provider<AddressRepository> {
  private final EditAddressModule module;

  private final Provider<MemberRepository> remoteSourceProvider;

  // Named dao here but typed as the com.symelor.data.repository AddressRepository, which is a
  // different type from the one this factory returns.
  private final Provider<com.symelor.data.repository.AddressRepository> daoProvider;

  private final Provider<ShortAddressLocalSource> databaseProvider;

  public AddressRepositoryFactory(EditAddressModule module,
      Provider<MemberRepository> remoteSourceProvider,
      Provider<com.symelor.data.repository.AddressRepository> daoProvider,
      Provider<ShortAddressLocalSource> databaseProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.daoProvider = daoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AddressRepository get() {
    // Values pass in the order MemberRepository, com.symelor.data.repository.AddressRepository, ShortAddressLocalSource, matching
    // provideAddressRepository.
    return provideAddressRepository(module, remoteSourceProvider.get(), daoProvider.get(), databaseProvider.get());
  }

  public static AddressRepositoryFactory create(EditAddressModule module,
      Provider<MemberRepository> remoteSourceProvider,
      Provider<com.symelor.data.repository.AddressRepository> daoProvider,
      Provider<ShortAddressLocalSource> databaseProvider) {
    return new AddressRepositoryFactory(module, remoteSourceProvider, daoProvider, databaseProvider);
  }

  // Callable without a factory instance; throws NullPointerException with the message below if the
  // module hands back null.
  public static AddressRepository provideAddressRepository(EditAddressModule instance,
      MemberRepository remoteSource, com.symelor.data.repository.AddressRepository dao,
      ShortAddressLocalSource database) {
    return Preconditions.checkNotNull(instance.provideAddressRepository(remoteSource, dao, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

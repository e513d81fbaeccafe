/*
 * Combines an AddressRepository and a ShortAddressLocalSource into an AddressSaver through the
 * module's provideAddressSaver. The two sources are pulled from their providers only when get
 * runs, and provideRepository checks the result for null.
 */
package app.confirmlocation.di;

import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.cart.AddressRepository;

import app.address.signup.AddressSaver;

public final class RepositoryFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;
  /**
   * In ComponentImpl this is the memoized provider built from RemoteSourceFactory.
   */
  private final javax.inject.Provider<AddressRepository> remoteSourceProvider;
  private final javax.inject.Provider<ShortAddressLocalSource> localSourceProvider;

  public RepositoryFactory(ConfirmLocationModule module,
                           javax.inject.Provider<AddressRepository> remoteSourceProvider,
                           javax.inject.Provider<ShortAddressLocalSource> localSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  public static RepositoryFactory create(ConfirmLocationModule module,
                                         javax.inject.Provider<AddressRepository> remoteSourceProvider,
                                         javax.inject.Provider<ShortAddressLocalSource> localSourceProvider) {
    return new RepositoryFactory(module, remoteSourceProvider, localSourceProvider);
  }

  public static AddressSaver provideRepository(ConfirmLocationModule instance,
      AddressRepository remoteSource, ShortAddressLocalSource localSource) {
    AddressSaver repository = instance.provideAddressSaver(remoteSource, localSource);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public AddressSaver get() {
    // The remote source is fetched before the local one. In ComponentImpl the local source needs a
    // Context, so a failing Context lookup happens after the AddressRepository already exists.
    return provideRepository(module, remoteSourceProvider.get(), localSourceProvider.get());
  }
}

/*
 * Supplies AddAddressViewModelFactory from AddressModule.provideAddressViewModelFactory, given the
 * AddressRepository and a CompositeDisposable. When both providers are the cached ones from
 * AddAddressComponent, the disposable passed here is the same object the repository received. As a
 * result, the view-model factory and the repository hold one container between them.
 */
package app.address.di;

import app.addaddress.repo.AddressRepository;
import app.addaddress.viewmodel.AddAddressViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacadeFactory implements Provider<AddAddressViewModelFactory> {
  private final AddressModule module;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public FacadeFactory(AddressModule module,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddAddressViewModelFactory get() {
    // The repository is resolved first, so its whole chain is built before the io.reactivex.disposables.CompositeDisposable is
    // requested.
    return provideFacade(module, addressRepositoryProvider.get(), disposableProvider.get());
  }

  public static AddAddressViewModelFactory provideFacade(AddressModule instance,
      AddressRepository addressRepository, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    // A null from the module throws NullPointerException. Because the repository was already built
    // and cached, a later attach retries only this step.
    return Preconditions.checkNotNull(instance.provideAddressViewModelFactory(addressRepository, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FacadeFactory create(AddressModule module,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new FacadeFactory(module, addressRepositoryProvider, disposableProvider);
  }
}

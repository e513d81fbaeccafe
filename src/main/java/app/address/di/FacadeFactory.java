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

  private final Provider<AddressRepository> coordinatorProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> apiClientProvider;

  public FacadeFactory(AddressModule module,
      Provider<AddressRepository> coordinatorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> apiClientProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AddAddressViewModelFactory get() {
    // The repository is resolved first, so its whole chain is built before the io.reactivex.disposables.CompositeDisposable is
    // requested.
    return provideFacade(module, coordinatorProvider.get(), apiClientProvider.get());
  }

  public static AddAddressViewModelFactory provideFacade(AddressModule instance,
      AddressRepository coordinator, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideAddressViewModelFactory(coordinator, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FacadeFactory create(AddressModule module,
      Provider<AddressRepository> coordinatorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> apiClientProvider) {
    return new FacadeFactory(module, coordinatorProvider, apiClientProvider);
  }
}

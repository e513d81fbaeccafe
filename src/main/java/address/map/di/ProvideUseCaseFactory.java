/*
 * Turns AddressModule.providePlacesViewModelFactory into a Provider. It combines the
 * AddressDataRepository and the CompositeDisposable, which, in MapComponentImpl, is the same
 * cached instance that the repository itself received. Each get() resolves both providers and
 * delegates to the static provideUseCase.
 */
package address.map.di;

import app.address.creation.AddressDataRepository;
import app.places.viewmodel.PlacesViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUseCaseFactory implements Provider<PlacesViewModelFactory> {
  private final AddressModule module;

  private final Provider<AddressDataRepository> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ProvideUseCaseFactory(AddressModule module,
      Provider<AddressDataRepository> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public PlacesViewModelFactory get() {
    // The repository is resolved first. On the component's first call this builds the whole data
    // chain, so any failure below it appears here before the disposable is read.
    return provideUseCase(module, viewModelProvider.get(), disposableProvider.get());
  }

  public static ProvideUseCaseFactory create(AddressModule module,
      Provider<AddressDataRepository> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ProvideUseCaseFactory(module, viewModelProvider, disposableProvider);
  }

  public static PlacesViewModelFactory provideUseCase(AddressModule instance,
      AddressDataRepository dataRepository, io.reactivex.disposables.CompositeDisposable disposable) {
    // A null from the module throws, so MapActivity is never injected with a missing factory.
    return Preconditions.checkNotNull(instance.providePlacesViewModelFactory(dataRepository, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}

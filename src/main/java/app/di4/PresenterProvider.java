package app.di4;

import app.home.stores.StoreRepository;
import store.home.viewmodel.StoreHomeReferViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds StoreHomeReferViewModelFactory from a StoreRepository and an io.reactivex.disposables.CompositeDisposable value. In this
 * component both come from cached providers, so the factory and the repository share the same
 * io.reactivex.disposables.CompositeDisposable instance.
 */
public final class PresenterProvider implements Provider<StoreHomeReferViewModelFactory> {
  private final AppModule module;

  private final Provider<StoreRepository> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public PresenterProvider(AppModule module, Provider<StoreRepository> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PresenterProvider create(AppModule module,
      Provider<StoreRepository> viewModelProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new PresenterProvider(module, viewModelProvider, schedulerProvider);
  }

  public static StoreHomeReferViewModelFactory provideStoreInteractor(AppModule instance,
      StoreRepository viewModel, io.reactivex.disposables.CompositeDisposable backgroundThread) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideStoreInteractor(viewModel, backgroundThread), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreHomeReferViewModelFactory get() {
    return provideStoreInteractor(module, viewModelProvider.get(), schedulerProvider.get());
  }
}

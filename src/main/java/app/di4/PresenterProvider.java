/*
 * Combines a StoreRepository with a CompositeDisposable into the view-model factory that
 * DaggerHomeComponent injects into StoresHomeFragment. Work happens only in get(), which resolves
 * both inputs and calls the static provideStoreInteractor; the constructor and create just store
 * references. Because the component caches this binding, get() runs on the first injection and
 * later injections reuse its result.
 */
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

  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public PresenterProvider(AppModule module, Provider<StoreRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  public static PresenterProvider create(AppModule module,
      Provider<StoreRepository> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new PresenterProvider(module, repositoryProvider, disposableProvider);
  }

  public static StoreHomeReferViewModelFactory provideStoreInteractor(AppModule instance,
      StoreRepository repository, io.reactivex.disposables.CompositeDisposable disposable) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideStoreInteractor(repository, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreHomeReferViewModelFactory get() {
    // The repository is resolved first. In the component, that may build the whole store chain,
    // including the shared CompositeDisposable, which the second call then returns from cache.
    return provideStoreInteractor(module, repositoryProvider.get(), disposableProvider.get());
  }
}

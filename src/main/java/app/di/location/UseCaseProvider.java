/*
 * Adapts StoreDetailsModule.provideInteractor to the Provider interface. The constructor and
 * create only keep the module and two providers, and all work happens in get(). Each get()
 * resolves a DetailsViewModel and a CompositeDisposable again and keeps no result, so any reuse of
 * instances comes from the providers passed in.
 */
package app.di.location;

import app.store.details.presenter.DetailsViewModel;
import e.h.n.n.viewmodel.CartViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CartViewModelFactory from a DetailsViewModel and an io.reactivex.disposables.CompositeDisposable value through
 * StoreDetailsModule.provideInteractor.
 */
public final class UseCaseProvider implements Provider<CartViewModelFactory> {
  private final StoreDetailsModule module;

  private final Provider<DetailsViewModel> repositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public UseCaseProvider(StoreDetailsModule module,
      Provider<DetailsViewModel> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  public static UseCaseProvider create(StoreDetailsModule module,
      Provider<DetailsViewModel> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new UseCaseProvider(module, repositoryProvider, disposableProvider);
  }

  public static CartViewModelFactory provideInteractor(StoreDetailsModule instance,
      DetailsViewModel repository, io.reactivex.disposables.CompositeDisposable disposable) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartViewModelFactory get() {
    // The repository is resolved before the disposable, once each per call.
    return provideInteractor(module, repositoryProvider.get(), disposableProvider.get());
  }
}

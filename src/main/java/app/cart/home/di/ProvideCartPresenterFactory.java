/*
 * Adapts HomeModule.provideHomeViewModel to the Provider interface, deferring construction until
 * get() and failing fast on a null result.
 */
package app.cart.home.di;

import app.cart.repository.CartRepository;
import app.home.viewmodel.HomeViewModelFactory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Supplies the HomeViewModelFactory built from CartRepository and the CompositeDisposable. HomeComponent caches it,
 * so every injected CartHomeFragment gets the same instance.
 */
public final class ProvideCartPresenterFactory implements Provider<HomeViewModelFactory> {
  private final HomeModule module;

  private final Provider<CartRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ProvideCartPresenterFactory(HomeModule module,
      Provider<CartRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Static factory used by HomeComponent; it only stores the providers and calls none of them.
   */
  public static ProvideCartPresenterFactory create(HomeModule module,
      Provider<CartRepository> repositoryProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ProvideCartPresenterFactory(module, repositoryProvider, disposableProvider);
  }

  /**
   * A null from provideHomeViewModel throws NullPointerException here rather than being injected
   * into the fragment.
   */
  public static HomeViewModelFactory providePresenter(HomeModule module, CartRepository  repository, CompositeDisposable disposable) {
    return Preconditions.checkNotNull(module.provideHomeViewModel(repository, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeViewModelFactory get() {
    // Calling get() on repositoryProvider first can trigger the whole repository chain. Without
    // caching by the caller, each call here would produce a new HomeViewModelFactory.
    return providePresenter(module, repositoryProvider.get(), disposableProvider.get());
  }
}

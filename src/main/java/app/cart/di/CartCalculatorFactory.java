package app.cart.di;

import app.network.SchedulerProvider;

import app.product.repository.CartLocalDataSource;
import app.product.repository.CartRemoteDataSource;
import app.product.repository.CartRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CartRepository through the module. The field names don't follow the types: "preferences"
 * holds the CartRemoteDataSource and "repository" holds the SchedulerProvider. Keep this in mind
 * when reordering arguments.
 */
public final class CartCalculatorFactory implements Provider<CartRepository> {
  private final CreateCustomProductModule module;

  private final Provider<CartLocalDataSource> store;

  private final Provider<CartRemoteDataSource> preferences;

  private final Provider<SchedulerProvider> repository;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposable;

  public CartCalculatorFactory(CreateCustomProductModule module,
      Provider<CartLocalDataSource> store, Provider<CartRemoteDataSource> preferences,
      Provider<SchedulerProvider> repository, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    this.module = module;
    this.store = store;
    this.preferences = preferences;
    this.repository = repository;
    this.disposable = disposable;
  }

  public static CartCalculatorFactory create(CreateCustomProductModule module,
      Provider<CartLocalDataSource> store, Provider<CartRemoteDataSource> preferences,
      Provider<SchedulerProvider> repository, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    return new CartCalculatorFactory(module, store, preferences, repository, disposable);
  }

  public static CartRepository provideCartCalculator(CreateCustomProductModule instance,
      CartLocalDataSource store, CartRemoteDataSource preferences,
      SchedulerProvider repository, io.reactivex.disposables.CompositeDisposable disposable) {
    return Preconditions.checkNotNull(instance.provideRepository(store, preferences, repository, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartRepository get() {
    // All four providers are resolved on every call. In the component, disposable is a DoubleCheck
    // provider, so the repository gets the same io.reactivex.disposables.CompositeDisposable instance as the presenter.
    return provideCartCalculator(module, store.get(), preferences.get(), repository.get(), disposable.get());
  }
}

package app.cart.di;

import app.network.SchedulerProvider;

import app.product.repository.CartLocalDataSource;
import app.product.repository.CartRemoteDataSource;
import app.product.repository.CartRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CartRepository through the module from the local and remote data sources, the
 * SchedulerProvider and the CompositeDisposable, in that argument order.
 */
public final class CartCalculatorFactory implements Provider<CartRepository> {
  private final CreateCustomProductModule module;

  private final Provider<CartLocalDataSource> localDataSource;

  private final Provider<CartRemoteDataSource> remoteDataSource;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposable;

  public CartCalculatorFactory(CreateCustomProductModule module,
      Provider<CartLocalDataSource> localDataSource, Provider<CartRemoteDataSource> remoteDataSource,
      Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    this.module = module;
    this.localDataSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
    this.schedulerProvider = schedulerProvider;
    this.disposable = disposable;
  }

  public static CartCalculatorFactory create(CreateCustomProductModule module,
      Provider<CartLocalDataSource> localDataSource, Provider<CartRemoteDataSource> remoteDataSource,
      Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    return new CartCalculatorFactory(module, localDataSource, remoteDataSource, schedulerProvider, disposable);
  }

  public static CartRepository provideCartCalculator(CreateCustomProductModule instance,
      CartLocalDataSource localDataSource, CartRemoteDataSource remoteDataSource,
      SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable disposable) {
    return Preconditions.checkNotNull(instance.provideRepository(localDataSource, remoteDataSource, schedulerProvider, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartRepository get() {
    // All four providers are resolved on every call. In the component, disposable is a DoubleCheck
    // provider, so the repository gets the same io.reactivex.disposables.CompositeDisposable instance as the presenter.
    return provideCartCalculator(module, localDataSource.get(), remoteDataSource.get(), schedulerProvider.get(), disposable.get());
  }
}

/*
 * Adapts HomeDeliveryModule.provideRepository into a Provider of CartRepository. Each get() pulls
 * all six inputs from the stored providers in parameter order and passes them to the module; the
 * first call may build the cached local and remote data sources and everything beneath them. A
 * null result throws NullPointerException.
 */
package app.shop.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import app.cart.data8.CartLocalDataSource;
import app.cart.data8.CartRepository;
import app.cart.data8.RemoteDataSource;
import dagger.internal.Preconditions;

/**
 * Builds CartRepository, the widest node in the shop graph. It takes Context, preferences, both
 * cart data sources, a SchedulerProvider and the shared io.reactivex.disposables.CompositeDisposable.
 */
public final class ShopRepositoryFactory implements javax.inject.Provider<CartRepository> {
  private final HomeDeliveryModule module;

  /**
   * Supplied by ContextProvider, which is unwrapped, so each get() here reads
   * appDependencies.getContext() again.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * The same SharedPreferences provider also feeds both data sources in DaggerShopComponent. Each
   * get() reads getPreferences() again rather than using a cached object.
   */
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  /**
   * DoubleCheck-wrapped in DaggerShopComponent, so the repository receives the one
   * CartLocalDataSource built per component.
   */
  private final javax.inject.Provider<CartLocalDataSource> cartLocalDataSourceProvider;

  private final javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Distinct from disposableProvider below: this yields SchedulerProvider, while that one yields
   * io.reactivex.disposables.CompositeDisposable.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerSourceProvider;

  /**
   * Shared with the cart local source and ShopSearchFactory, so the repository holds the same
   * CompositeDisposable instance they do.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ShopRepositoryFactory(HomeDeliveryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<CartLocalDataSource> cartLocalDataSourceProvider, javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider, javax.inject.Provider<SchedulerProvider> schedulerSourceProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.cartLocalDataSourceProvider = cartLocalDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.schedulerSourceProvider = schedulerSourceProvider;
    this.disposableProvider = disposableProvider;
  }


  /**
   * Arguments are evaluated left to right: context, preferences, local source, remote source,
   * scheduler source, then disposable. A failure in any of them aborts before the module runs.
   */
  @Override
  public CartRepository get() {
    return provideRepository(this.module, this.contextProvider.get(), this.preferencesProvider.get(), this.cartLocalDataSourceProvider.get(), this.remoteDataSourceProvider.get(), this.schedulerSourceProvider.get(), this.disposableProvider.get());
  }

  /**
   * Only stores the seven references; none of them is called until get().
   */
  public static ShopRepositoryFactory create(HomeDeliveryModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<CartLocalDataSource> cartLocalDataSourceProvider, javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider, javax.inject.Provider<SchedulerProvider> schedulerSourceProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ShopRepositoryFactory(module, contextProvider, preferencesProvider, cartLocalDataSourceProvider, remoteDataSourceProvider, schedulerSourceProvider, disposableProvider);
  }

  /**
   * The Context arrives as application and is passed first to the module, which receives the same
   * six values in the same order.
   */
  public static CartRepository provideRepository(HomeDeliveryModule module, Context application, SharedPreferences preferences, CartLocalDataSource cartLocalDataSource, RemoteDataSource remoteDataSource, SchedulerProvider schedulerSource, io.reactivex.disposables.CompositeDisposable disposable) {
    CartRepository cartRepository = module.provideRepository(application, preferences, cartLocalDataSource, remoteDataSource, schedulerSource, disposable);
    Preconditions.checkNotNull(cartRepository, "Cannot return null from a non-@Nullable @Provides method");
    return cartRepository;
  }
}

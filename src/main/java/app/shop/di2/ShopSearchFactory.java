/*
 * Wraps HomeDeliveryModule.provideViewModelFactory as a Provider. Each get() fetches the
 * CartRepository, then the CompositeDisposable, passes both to the module, and throws
 * NullPointerException on a null result.
 */
package app.shop.di2;

import app.cart.data8.CartRepository;
import shop.search.viewmodel.SearchViewModelFactory;
import dagger.internal.Preconditions;

/**
 * Produces the SearchViewModelFactory injected into ShopSearchFragment, built from the cart
 * repository and the shared io.reactivex.disposables.CompositeDisposable.
 */
public final class ShopSearchFactory implements javax.inject.Provider<SearchViewModelFactory> {
  private final HomeDeliveryModule module;

  private final javax.inject.Provider<CartRepository> repositoryProvider;

  /**
   * Yields the CompositeDisposable. In DaggerShopComponent it is the same DoubleCheck provider
   * given to the repository and the local source, so one instance is shared by all three.
   */
  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> scheduleProvider;


  public ShopSearchFactory(HomeDeliveryModule module, javax.inject.Provider<CartRepository> repositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> scheduleProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.scheduleProvider = scheduleProvider;
  }


  /**
   * Through DaggerShopComponent's cached chain, the first call may build CartRepository and both
   * data sources. No caching happens in this class itself.
   */
  @Override
  public SearchViewModelFactory get() {
    return provideViewModelFactory(this.module, this.repositoryProvider.get(), this.scheduleProvider.get());
  }

  /**
   * Captures both providers without calling them.
   */
  public static ShopSearchFactory create(HomeDeliveryModule module, javax.inject.Provider<CartRepository> repositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> scheduleProvider) {
    return new ShopSearchFactory(module, repositoryProvider, scheduleProvider);
  }

  /**
   * The module receives the repository and then io.reactivex.disposables.CompositeDisposable. Neither is created here, so their
   * lifetimes follow the providers given to create().
   */
  public static SearchViewModelFactory provideViewModelFactory(HomeDeliveryModule module, CartRepository repository, io.reactivex.disposables.CompositeDisposable disposable) {
    SearchViewModelFactory searchViewModelFactory = module.provideViewModelFactory(repository, disposable);
    Preconditions.checkNotNull(searchViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
    return searchViewModelFactory;
  }
}

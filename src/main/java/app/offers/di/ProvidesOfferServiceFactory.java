/*
 * Combines a Context, a LocalDataSource, a RemoteDataSource, a SchedulerProvider and a
 * CompositeDisposable into the CartRepository through CartModule.provideCartRepository. get
 * resolves all five providers in argument order before calling the module. The static
 * provideOfferService fails with NullPointerException if the module returns null.
 */
package app.offers.di;

import android.content.Context;

import app.network.SchedulerProvider;
import app.flashsale.cart.sheet.CartRepository;
import app.flashsale.cart.sheet.LocalDataSource;
import app.flashsale.cart.sheet.RemoteDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the CartRepository that the presenter depends on. It takes five dependencies, including
 * the io.reactivex.disposables.CompositeDisposable instance also given to the presenter.
 */
public final class ProvidesOfferServiceFactory implements Provider<CartRepository> {
  private final CartModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDataSource> localStoreProvider;

  private final Provider<RemoteDataSource> repositoryProvider;

  /**
   * In DaggerOfferComponent this is backed by AppDependencies.getApiService().
   */
  private final Provider<SchedulerProvider> trackerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public ProvidesOfferServiceFactory(CartModule module, Provider<Context> contextProvider,
      Provider<LocalDataSource> localStoreProvider,
      Provider<RemoteDataSource> repositoryProvider, Provider<SchedulerProvider> trackerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localStoreProvider = localStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CartRepository get() {
    // disposablesProvider is asked last; in DaggerOfferComponent the presenter resolves this
    // service before its own disposables, so the scoped CompositeDisposable is first created
    // during this call and the presenter later receives the same one.
    return provideOfferService(module, contextProvider.get(), localStoreProvider.get(), repositoryProvider.get(), trackerProvider.get(), disposablesProvider.get());
  }

  public static ProvidesOfferServiceFactory create(CartModule module,
      Provider<Context> contextProvider, Provider<LocalDataSource> localStoreProvider,
      Provider<RemoteDataSource> repositoryProvider, Provider<SchedulerProvider> trackerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new ProvidesOfferServiceFactory(module, contextProvider, localStoreProvider, repositoryProvider, trackerProvider, disposablesProvider);
  }

  public static CartRepository provideOfferService(CartModule instance, Context context,
      LocalDataSource localStore, RemoteDataSource repository, SchedulerProvider tracker,
      io.reactivex.disposables.CompositeDisposable disposables) {
    // Neither this method nor the factory caches; reuse of the CartRepository comes only from a
    // wrapper such as DoubleCheck.
    return Preconditions.checkNotNull(instance.provideCartRepository(context, localStore, repository, tracker, disposables), "Cannot return null from a non-@Nullable @Provides method");
  }
}

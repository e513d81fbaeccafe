/*
 * Adapts HomeModule.provideCartRepository to the Provider interface. It holds seven providers,
 * reads all of them on each get(), and passes the values through a static method that rejects a
 * null repository. Construction through create only stores the providers, so no dependency is
 * touched until get() runs.
 */
package app.cart.home.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.cart.repository.CartRepository;
import app.cart.repository.LocalCartDataSource;
import app.cart.repository.RemoteCartDataSource;
import app.network.SchedulerProvider;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Builds CartRepository from six inputs. Under HomeComponent, the local source, the remote source
 * and the CompositeDisposable it gets are the same cached instances other bindings see.
 */
public final class ProvideCartRepositoryFactory implements Provider<CartRepository> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LocalCartDataSource> storeProvider;

  private final Provider<RemoteCartDataSource>  sourceProvider;

  private final Provider<SchedulerProvider> configProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  /**
   * Every argument is stored as given with no null check; a null provider would surface only as
   * NullPointerException inside get().
   */
  public ProvideCartRepositoryFactory(HomeModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LocalCartDataSource> storeProvider,
      Provider<RemoteCartDataSource>  sourceProvider,
      Provider<SchedulerProvider> configProvider, Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeProvider = storeProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * HomeComponent passes DoubleCheck-wrapped providers for the store, remote source and
   * disposable, but plain adapters for context, preferences and schedulers.
   */
  public static ProvideCartRepositoryFactory create(HomeModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<LocalCartDataSource> storeProvider, Provider<RemoteCartDataSource>  sourceProvider,
      Provider<SchedulerProvider> configProvider, Provider<CompositeDisposable> disposableProvider) {
    return new ProvideCartRepositoryFactory(module, contextProvider, preferencesProvider, storeProvider, sourceProvider, configProvider, disposableProvider);
  }

  public static CartRepository provideCartRepository(HomeModule module, Context context,
      SharedPreferences preferences, LocalCartDataSource store, RemoteCartDataSource  source,
      SchedulerProvider config, CompositeDisposable disposable) {
    // Argument order follows provideCartRepository: context, preferences, local store, remote
    // source, schedulers, CompositeDisposable. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCartRepository(context, preferences, store, source, config, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartRepository get() {
    // Providers are read left to right, so the local store is built before the remote source. With
    // HomeComponent's wiring, the store's get() has already created the shared CompositeDisposable
    // by the time disposableProvider.get() runs, which then returns that same cached instance.
    return provideCartRepository(module, contextProvider.get(), preferencesProvider.get(), storeProvider.get(),  sourceProvider.get(), configProvider.get(), disposableProvider.get());
  }
}

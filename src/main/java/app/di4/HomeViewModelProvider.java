/*
 * Turns providers into a StoreRepository only when get() runs. The constructor just stores them,
 * and the static provideStoreRepository takes values that are already resolved and rejects a null
 * result. DaggerHomeComponent wraps this class in DoubleCheck, so there get() runs once per
 * component and the repository it returns is reused by PresenterProvider.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;
import app.network.SchedulerProvider;
import app.home.stores.StoreLocalSource;
import app.home.stores.StoreRemoteSource;
import app.home.stores.StoreRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds StoreRepository from six inputs through AppModule.provideStoreRepository.
 */
public final class HomeViewModelProvider implements Provider<StoreRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StoreLocalSource> localSourceProvider;

  private final Provider<StoreRemoteSource> remoteSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Its value goes to the module after SchedulerProvider and before the CompositeDisposable. In
   * DaggerHomeComponent it is the uncached PrefsProvider.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  /**
   * Takes the six providers in the same order the module method takes its values: Context first
   * and the CompositeDisposable last.
   */
  public HomeViewModelProvider(AppModule module, Provider<Context> contextProvider,
      Provider<StoreLocalSource> localSourceProvider,
      Provider<StoreRemoteSource> remoteSourceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SharedPreferences> prefsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
    this.disposableProvider = disposableProvider;
  }

  public static HomeViewModelProvider create(AppModule module, Provider<Context> contextProvider,
      Provider<StoreLocalSource> localSourceProvider,
      Provider<StoreRemoteSource> remoteSourceProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<SharedPreferences> prefsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new HomeViewModelProvider(module, contextProvider, localSourceProvider, remoteSourceProvider, schedulerProvider, prefsProvider, disposableProvider);
  }

  public static StoreRepository provideStoreRepository(AppModule instance, Context context,
      StoreLocalSource localSource, StoreRemoteSource remoteSource, SchedulerProvider schedulerProvider,
      SharedPreferences prefs, io.reactivex.disposables.CompositeDisposable disposable) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStoreRepository(context, localSource, remoteSource, schedulerProvider, prefs, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreRepository get() {
    // Every input is fetched on each call. In this component the local source, remote source and
    // io.reactivex.disposables.CompositeDisposable value are cached, so repeated calls reuse them. Context, preferences and
    // SchedulerProvider are read again from AppDependencies.
    return provideStoreRepository(module, contextProvider.get(), localSourceProvider.get(), remoteSourceProvider.get(), schedulerProvider.get(), prefsProvider.get(), disposableProvider.get());
  }
}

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
 * Builds StoreRepository from six inputs through AppModule.provideStoreRepository. clientProvider
 * yields the SchedulerProvider passed as event, and schedulerProvider yields the io.reactivex.disposables.CompositeDisposable value
 * passed as backgroundThread.
 */
public final class HomeViewModelProvider implements Provider<StoreRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StoreLocalSource> prefsStoreProvider;

  private final Provider<StoreRemoteSource> settingsStoreProvider;

  private final Provider<SchedulerProvider> clientProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public HomeViewModelProvider(AppModule module, Provider<Context> contextProvider,
      Provider<StoreLocalSource> prefsStoreProvider,
      Provider<StoreRemoteSource> settingsStoreProvider,
      Provider<SchedulerProvider> clientProvider, Provider<SharedPreferences> prefsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static HomeViewModelProvider create(AppModule module, Provider<Context> contextProvider,
      Provider<StoreLocalSource> prefsStoreProvider,
      Provider<StoreRemoteSource> settingsStoreProvider,
      Provider<SchedulerProvider> clientProvider, Provider<SharedPreferences> prefsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new HomeViewModelProvider(module, contextProvider, prefsStoreProvider, settingsStoreProvider, clientProvider, prefsProvider, schedulerProvider);
  }

  public static StoreRepository provideStoreRepository(AppModule instance, Context context,
      StoreLocalSource prefsStore, StoreRemoteSource settingsStore, SchedulerProvider event,
      SharedPreferences prefs, io.reactivex.disposables.CompositeDisposable backgroundThread) {
    return Preconditions.checkNotNull(instance.provideStoreRepository(context, prefsStore, settingsStore, event, prefs, backgroundThread), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreRepository get() {
    // Every input is fetched on each call. In this component the local source, remote source and
    // io.reactivex.disposables.CompositeDisposable value are cached, so repeated calls reuse them. Context, preferences and
    // SchedulerProvider are read again from AppDependencies.
    return provideStoreRepository(module, contextProvider.get(), prefsStoreProvider.get(), settingsStoreProvider.get(), clientProvider.get(), prefsProvider.get(), schedulerProvider.get());
  }
}

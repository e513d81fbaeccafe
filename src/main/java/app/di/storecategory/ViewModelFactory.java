package app.di.storecategory;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.helper.DataHelper;
import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import app.shop.home.MemberRepository;
import app.shop.home.StoreRepository;
import app.shop.home.StoreViewRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Sits near the top of the graph. It takes nine providers, including the outputs of
 * LocalStoreFactory, PreferenceStoreFactory and DataSourceFactory, so those must exist before
 * create() is called.
 */
public final class ViewModelFactory implements Provider {
  private final StoreModule component;

  private final Provider<Context> contextProvider;

  private final Provider<MemberRepository> localStoreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StoreRepository> preferenceStoreProvider;

  private final Provider<RemoteConfig> loggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DataHelper> dataSourceProvider;

  private final Provider<SchedulerProvider> routerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ViewModelFactory(StoreModule component, Provider<Context> contextProvider,
      Provider<MemberRepository> localStoreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StoreRepository> preferenceStoreProvider,
      Provider<RemoteConfig> loggerProvider, Provider<Gson> gsonProvider,
      Provider<DataHelper> dataSourceProvider, Provider<SchedulerProvider> routerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.localStoreProvider = localStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.routerProvider = routerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static ViewModelFactory create(StoreModule component,
      Provider<Context> contextProvider,
      Provider<MemberRepository> localStoreProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StoreRepository> preferenceStoreProvider,
      Provider<RemoteConfig> loggerProvider, Provider<Gson> gsonProvider,
      Provider<DataHelper> dataSourceProvider, Provider<SchedulerProvider> routerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ViewModelFactory(component, contextProvider, localStoreProvider, preferencesProvider, preferenceStoreProvider, loggerProvider, gsonProvider, dataSourceProvider, routerProvider, disposableProvider);
  }

  /**
   * storeRepository is the MemberRepository and repository is the StoreRepository. The parameter
   * named scheduler is the io.reactivex.disposables.CompositeDisposable value, not the SchedulerProvider.
   */
  public static StoreViewRepository provideViewModel(StoreModule instance, Context context,
      MemberRepository storeRepository, SharedPreferences sharedPreferences,
      StoreRepository repository, RemoteConfig deviceInfo, Gson gson, DataHelper dataHelper,
      SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable scheduler) {
    return Preconditions.checkNotNull(instance.provideStoreViewRepository(context, storeRepository, sharedPreferences, repository, deviceInfo, gson, dataHelper, schedulerProvider, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One call makes nine get() calls, left to right from context to the io.reactivex.disposables.CompositeDisposable value. A null from
   * the module fails in provideViewModel.
   */
  @Override
  public StoreViewRepository get() {
    return provideViewModel(component, contextProvider.get(), localStoreProvider.get(), preferencesProvider.get(), preferenceStoreProvider.get(), loggerProvider.get(), gsonProvider.get(), dataSourceProvider.get(), routerProvider.get(), disposableProvider.get());
  }
}

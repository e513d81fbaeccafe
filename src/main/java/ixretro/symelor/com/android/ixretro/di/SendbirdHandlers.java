/*
 * Dagger factory for HomeView. It stores the AppModule and nine providers, and get() asks each
 * provider for a value. It passes those values, with the module, to the static provideHomeView,
 * which delegates to AppModule.provideHomeView and null-checks the result. Nothing is cached here,
 * so each get() returns whatever AppModule returns for that call. Each upstream provider is also
 * resolved again on every get().
 */
package ixretro.symelor.com.android.ixretro.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.symelor.data.helper.DataHelper;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import ixretro.symelor.com.android.ixretro.data.remote.HomeLocalStore;
import ixretro.symelor.com.android.ixretro.data.remote.HomeRemoteStore;
import ixretro.symelor.com.android.ixretro.data.remote.HomeView;

import javax.inject.Provider;

/**
 * Supplies HomeView (the home presenter). All nine inputs are resolved on every get(), in the
 * order they are declared, which must match AppModule.provideHomeView.
 */
public final class SendbirdHandlers implements Provider<HomeView> {
  private final AppModule appModule;

  /**
   * Each provider field below feeds one argument of AppModule.provideHomeView. A scoped upstream
   * provider hands back the same instance on every call, and an unscoped one hands back a new
   * instance each time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<HomeRemoteStore> remoteStoreProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<HomeLocalStore> localStoreProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory creates no
   * dependency until get() runs.
   */
  public SendbirdHandlers(AppModule appModule, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<HomeRemoteStore> remoteStoreProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DataHelper> dataHelperProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<HomeLocalStore> localStoreProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order; it adds
   * nothing but the allocation.
   */
  public static SendbirdHandlers create(AppModule appModule, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<HomeRemoteStore> remoteStoreProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<DataHelper> dataHelperProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<HomeLocalStore> localStoreProvider) {
    return new SendbirdHandlers(appModule, contextProvider, sharedPreferencesProvider, compositeDisposableProvider, schedulerProvider, remoteStoreProvider, remoteConfigProvider, dataHelperProvider, appUpdateManagerProvider, localStoreProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without any provider; a null from
   * AppModule.provideHomeView throws NullPointerException with the message below.
   */
  public static HomeView provideHomeView(AppModule instance, Context context,
      SharedPreferences sharedPreferences, CompositeDisposable compositeDisposable,
      SchedulerProvider scheduler, HomeRemoteStore remote, RemoteConfig remoteConfig,
      DataHelper dataHelper, AppUpdateManager appUpdateManager, HomeLocalStore local) {
    HomeView homeView = instance.provideHomeView(context, sharedPreferences, compositeDisposable, scheduler, remote, remoteConfig, dataHelper, appUpdateManager, local);
    Preconditions.checkNotNull(homeView, "Cannot return null from a non-@Nullable @Provides method");
    return homeView;
  }

  @Override
  public HomeView get() {
    // Java evaluates these arguments left to right, so the providers are called once each in that
    // order. If one throws, the later providers are not called and no HomeView is built.
    return provideHomeView(appModule, contextProvider.get(), sharedPreferencesProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), remoteStoreProvider.get(), remoteConfigProvider.get(), dataHelperProvider.get(), appUpdateManagerProvider.get(), localStoreProvider.get());
  }
}

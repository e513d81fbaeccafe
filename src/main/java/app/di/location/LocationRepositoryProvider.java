/*
 * Supplies a DetailsViewModel by collecting eleven inputs from their providers and passing them,
 * with StoreDetailsModule, to provideRepository. Only get() reads the providers. The static
 * provideRepository takes values that are already resolved, so a caller that has them can skip the
 * providers. Nothing is cached: each get() fetches every input and calls the module again, so
 * whether instances are shared depends on how the supplied providers behave.
 */
package app.di.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import app.store.details.presenter.DetailsLocalSource;
import app.store.details.presenter.DetailsRemoteSource;
import app.store.details.presenter.DetailsViewModel;
import com.google.gson.Gson;
import com.symelor.data.helper.DataHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationRepositoryProvider implements Provider<DetailsViewModel> {
  private final StoreDetailsModule module;

  private final Provider<Context> contextProvider;

  /**
   * First of two SharedPreferences providers. Its value reaches the module right after the Context
   * and ahead of the Geocoder.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<DetailsLocalSource> localSourceProvider;

  private final Provider<DetailsRemoteSource> remoteSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RemoteConfig> configProvider;

  /**
   * Second SharedPreferences provider, passed after the RemoteConfig. Both providers share a type,
   * so swapping them in the constructor or in get() still compiles and hands the module the other
   * preferences object.
   */
  private final Provider<SharedPreferences> appPrefsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the CompositeDisposable given to the module. Whether it is shared with other bindings
   * depends on the provider supplied here.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final Provider<DataHelper> dataHelperProvider;

  /**
   * Only stores the twelve references. No provider is called until get().
   */
  public LocationRepositoryProvider(StoreDetailsModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider,
      Provider<Geocoder> geocoderProvider, Provider<DetailsLocalSource> localSourceProvider,
      Provider<DetailsRemoteSource> remoteSourceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<RemoteConfig> configProvider, Provider<SharedPreferences> appPrefsProvider,
      Provider<Gson> gsonProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<DataHelper> dataHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.geocoderProvider = geocoderProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.gsonProvider = gsonProvider;
    this.disposableProvider = disposableProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static LocationRepositoryProvider create(StoreDetailsModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> prefsProvider,
      Provider<Geocoder> geocoderProvider, Provider<DetailsLocalSource> localSourceProvider,
      Provider<DetailsRemoteSource> remoteSourceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<RemoteConfig> configProvider, Provider<SharedPreferences> appPrefsProvider,
      Provider<Gson> gsonProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<DataHelper> dataHelperProvider) {
    return new LocationRepositoryProvider(module, contextProvider, prefsProvider, geocoderProvider, localSourceProvider, remoteSourceProvider, schedulerProvider, configProvider, appPrefsProvider, gsonProvider, disposableProvider, dataHelperProvider);
  }

  public static DetailsViewModel provideRepository(StoreDetailsModule instance, Context context,
      SharedPreferences prefs, Geocoder geocoder, DetailsLocalSource localSource,
      DetailsRemoteSource remoteSource, SchedulerProvider schedulerProvider, RemoteConfig remoteConfig,
      SharedPreferences appPrefs, Gson gson, io.reactivex.disposables.CompositeDisposable disposable, DataHelper dataHelper) {
    // The arguments follow the module method's parameter order exactly. A null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(context, prefs, geocoder, localSource, remoteSource, schedulerProvider, remoteConfig, appPrefs, gson, disposable, dataHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DetailsViewModel get() {
    // Providers are called left to right in argument order, once each per call. A provider that
    // builds a new object therefore yields a new instance every time.
    return provideRepository(module, contextProvider.get(), prefsProvider.get(), geocoderProvider.get(), localSourceProvider.get(), remoteSourceProvider.get(), schedulerProvider.get(), configProvider.get(), appPrefsProvider.get(), gsonProvider.get(), disposableProvider.get(), dataHelperProvider.get());
  }
}

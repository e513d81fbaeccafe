/*
 * Builds and holds the application's dependency graph. The Builder gathers an AnalyticsModule and
 * a NetworkModule, build() adds default PreferencesModule and LocationModule instances, and the
 * private constructor calls initialize once to chain each factory to the providers it depends on.
 * No module method runs at that point; objects are created on the first get() of a getter or of
 * inject, which pulls in the whole chain, for example Retrofit needs the converter factory, the
 * call adapter factory and an OkHttpClient, and that client needs context, pool, cache,
 * preferences and location provider.
 */
package app.core.deps;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.AnalyticsWrapper;
import app.common.res.config.RemoteConfig;
import app.core.inject.AppInjector;
import app.core.inject.MainApplication;
import app.network.SchedulerProvider;

import com.google.gson.Gson;
import com.squareup.picasso.OkHttp3Downloader;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.symelor.core.utils.LocationFacade;
import com.symelor.core.utils.LocationProvider;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppDependencies {
  private Provider<Context> contextProvider;

  private Provider<okhttp3.Cache> cacheProvider;

  private Provider<OkHttp3Downloader> downloaderProvider;

  private Provider<OkHttpClient> imageClientProvider;

  private Provider<okhttp3.ConnectionPool> connectionPoolProvider;

  private Provider<LocationProvider> locationProviderProvider;

  private Provider<LocationFacade> locationFacadeProvider;

  private Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only reachable through Builder.build, which guarantees all four module fields are non-null
   * before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider objects passed to it, so a field must be assigned before it is
   * handed on; a field still null at that point would be stored as null and fail with a
   * NullPointerException on the first get(). DoubleCheck wrapping makes every binding build once
   * and return that same instance afterwards, also across threads.
   */
  private void initialize(final Builder builder) {
    contextProvider = DoubleCheck.provider(ContextFactory.create(builder.coreModule));
    locationProviderProvider = DoubleCheck.provider(HelperFactory.create(builder.helperModule, contextProvider));
    locationFacadeProvider = DoubleCheck.provider(UtilsFactory.create(builder.helperModule, locationProviderProvider));
    remoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(builder.uiModule));
    // The connection pool and the cache are shared: imageClientProvider and okHttpClientProvider
    // receive these same providers, so the two clients use one pool and one cache instance.
    connectionPoolProvider = DoubleCheck.provider(AccountFactory.create(builder.apiModule));
    cacheProvider = DoubleCheck.provider(StoreFactory.create(builder.apiModule, contextProvider));
    // Depends on connectionPoolProvider and cacheProvider, so it must come after both.
    imageClientProvider = DoubleCheck.provider(ImageClientFactory.create(builder.apiModule, connectionPoolProvider, cacheProvider));
    downloaderProvider = DoubleCheck.provider(ClientFactory.create(builder.apiModule, imageClientProvider));
    // Picasso reaches its OkHttpClient through downloaderProvider, which means imageClientProvider, not
    // okHttpClientProvider.
    picassoProvider = DoubleCheck.provider(PicassoFactory.create(builder.apiModule, contextProvider, downloaderProvider));
    // This single SharedPreferences binding feeds the analytics wrapper, the main OkHttpClient,
    // the editor and the change notifier, so all of them see one instance.
    preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(builder.uiModule, contextProvider));
    analyticsWrapperProvider = DoubleCheck.provider(SettingsFactory.create(builder.coreModule, preferencesProvider));
    gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.apiModule));
    converterFactoryProvider = DoubleCheck.provider(ApiFactory.create(builder.apiModule, gsonProvider));
    callAdapterFactoryProvider = DoubleCheck.provider(RxCallAdapterFactory.create(builder.apiModule));
    // A second OkHttpClient, separate from imageClientProvider. Retrofit below is built on this one.
    okHttpClientProvider = DoubleCheck.provider(SessionFactory.create(builder.apiModule, contextProvider, connectionPoolProvider, cacheProvider, preferencesProvider, locationProviderProvider));
    // Needs converterFactoryProvider, callAdapterFactoryProvider and okHttpClientProvider to be assigned first.
    retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.apiModule, converterFactoryProvider, callAdapterFactoryProvider, okHttpClientProvider));
    editorProvider = DoubleCheck.provider(EditorFactory.create(builder.uiModule, preferencesProvider));
    preferenceChangeNotifierProvider = DoubleCheck.provider(PreferenceNotifierFactory.create(builder.uiModule, preferencesProvider));
    // schedulerProvider comes from AnalyticsModule.createApiService via AnalyticsFactory, not from
    // NetworkModule.
    schedulerProvider = DoubleCheck.provider(AnalyticsFactory.create(builder.coreModule));
    DoubleCheck.provider(ApplicationFactory.create(builder.coreModule));
  }

  /**
   * Pulls five values from their cached providers and writes them into the application through
   * AppInjector; the first call may build context, network and preference objects, and later calls
   * reuse them.
   */
  private MainApplication injectMembers(MainApplication instance) {
    AppInjector.injectUtils(instance, locationFacadeProvider.get());
    AppInjector.injectTracker(instance, remoteConfigProvider.get());
    AppInjector.injectPicasso(instance, picassoProvider.get());
    AppInjector.injectSettings(instance, analyticsWrapperProvider.get());
    AppInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  @Override
  public Context getContext() {
    // Every getter just forwards to its DoubleCheck provider, so the first call builds the object
    // and each later call returns that same instance.
    return contextProvider.get();
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  @Override
  public SharedPreferences getPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // Retrofit is built on okHttpClientProvider, the client that also receives preferences and the
    // location provider, not on the image client used by Picasso.
    return retrofitProvider.get();
  }

  @Override
  public AnalyticsWrapper getAnalyticsTracker() {
    return analyticsWrapperProvider.get();
  }

  @Override
  public PreferenceChangeNotifier getPrefsStore() {
    return preferenceChangeNotifierProvider.get();
  }

  @Override
  public LocationFacade getLocationSource() {
    return locationFacadeProvider.get();
  }

  @Override
  public RemoteConfig getDeviceInfo() {
    return remoteConfigProvider.get();
  }

  @Override
  public SharedPreferences.Editor getEditor() {
    return editorProvider.get();
  }

  @Override
  public LocationProvider getLocationProvider() {
    return locationProviderProvider.get();
  }

  @Override
  public SchedulerProvider getApiService() {
    return schedulerProvider.get();
  }

  @Override
  public void inject(MainApplication application) {
    injectMembers(application);
  }

  public static final class Builder {
    private AnalyticsModule coreModule;

    private NetworkModule apiModule;

    private PreferencesModule uiModule;

    private LocationModule helperModule;

    private Builder() {
    }

    /**
     * coreModule and apiModule must have been set or checkBuilderRequirement throws
     * IllegalStateException; uiModule and helperModule have no setters, so build always creates
     * fresh default instances of them.
     */
    public AppDependencies build() {
      Preconditions.checkBuilderRequirement(coreModule, AnalyticsModule.class);
      Preconditions.checkBuilderRequirement(apiModule, NetworkModule.class);
      if (uiModule == null) {
        this.uiModule = new PreferencesModule();
      }
      if (helperModule == null) {
        this.helperModule = new LocationModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder coreModule(AnalyticsModule coreModule) {
      // Passing null here throws NullPointerException at once instead of at build().
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder apiModule(NetworkModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}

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

/**
 * App-wide graph. Every binding is wrapped in DoubleCheck, so each is built at most once per
 * component on first get() and then shared between threads.
 */
public final class DaggerAppComponent implements AppDependencies {
  private Provider<Context> contextProvider;

  private Provider<okhttp3.Cache> storeProvider;

  private Provider<OkHttp3Downloader> clientProvider;

  private Provider<OkHttpClient> sessionProvider;

  private Provider<okhttp3.ConnectionPool> accountProvider;

  private Provider<LocationProvider> helperProvider;

  private Provider<LocationFacade> utilsProvider;

  private Provider<PreferenceChangeNotifier> preferenceUtilsProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<OkHttpClient> userSessionProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> apiProvider;

  private Provider<RxJava2CallAdapterFactory> cacheProvider;

  private Provider<RemoteConfig> trackerProvider;

  private Provider<Retrofit> dataSourceProvider;

  private Provider<AnalyticsWrapper> settingsProvider;

  private Provider<SchedulerProvider> analyticsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory keeps the provider field as it is when created, so every
   * dependency must be assigned above its users. A line moved below one of its users would pass
   * that factory null.
   */
  private void initialize(final Builder builder) {
    contextProvider = DoubleCheck.provider(ContextFactory.create(builder.coreModule));
    helperProvider = DoubleCheck.provider(HelperFactory.create(builder.helperModule, contextProvider));
    utilsProvider = DoubleCheck.provider(UtilsFactory.create(builder.helperModule, helperProvider));
    trackerProvider = DoubleCheck.provider(RemoteConfigFactory.create(builder.uiModule));
    accountProvider = DoubleCheck.provider(AccountFactory.create(builder.apiModule));
    storeProvider = DoubleCheck.provider(StoreFactory.create(builder.apiModule, contextProvider));
    // Depends on accountProvider and storeProvider, so it must come after both.
    sessionProvider = DoubleCheck.provider(ImageClientFactory.create(builder.apiModule, accountProvider, storeProvider));
    clientProvider = DoubleCheck.provider(ClientFactory.create(builder.apiModule, sessionProvider));
    // Picasso reaches its OkHttpClient through clientProvider, which means sessionProvider, not
    // userSessionProvider.
    picassoProvider = DoubleCheck.provider(PicassoFactory.create(builder.apiModule, contextProvider, clientProvider));
    preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(builder.uiModule, contextProvider));
    settingsProvider = DoubleCheck.provider(SettingsFactory.create(builder.coreModule, preferencesProvider));
    gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.apiModule));
    apiProvider = DoubleCheck.provider(ApiFactory.create(builder.apiModule, gsonProvider));
    cacheProvider = DoubleCheck.provider(RxCallAdapterFactory.create(builder.apiModule));
    // A second OkHttpClient, separate from sessionProvider. Retrofit below is built on this one.
    userSessionProvider = DoubleCheck.provider(SessionFactory.create(builder.apiModule, contextProvider, accountProvider, storeProvider, preferencesProvider, helperProvider));
    // Needs apiProvider, cacheProvider and userSessionProvider to be assigned first.
    dataSourceProvider = DoubleCheck.provider(RetrofitFactory.create(builder.apiModule, apiProvider, cacheProvider, userSessionProvider));
    editorProvider = DoubleCheck.provider(EditorFactory.create(builder.uiModule, preferencesProvider));
    preferenceUtilsProvider = DoubleCheck.provider(PreferenceNotifierFactory.create(builder.uiModule, preferencesProvider));
    analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(builder.coreModule));
    DoubleCheck.provider(ApplicationFactory.create(builder.coreModule));
  }

  /**
   * On first use, each get() may build its whole dependency chain. Later calls hand back the
   * shared instances.
   */
  private MainApplication injectMembers(MainApplication instance) {
    AppInjector.injectUtils(instance, utilsProvider.get());
    AppInjector.injectTracker(instance, trackerProvider.get());
    AppInjector.injectPicasso(instance, picassoProvider.get());
    AppInjector.injectSettings(instance, settingsProvider.get());
    AppInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  @Override
  public Context getContext() {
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
    return dataSourceProvider.get();
  }

  @Override
  public AnalyticsWrapper getAnalyticsTracker() {
    return settingsProvider.get();
  }

  @Override
  public PreferenceChangeNotifier getPrefsStore() {
    return preferenceUtilsProvider.get();
  }

  @Override
  public LocationFacade getLocationSource() {
    return utilsProvider.get();
  }

  @Override
  public RemoteConfig getDeviceInfo() {
    return trackerProvider.get();
  }

  @Override
  public SharedPreferences.Editor getEditor() {
    return editorProvider.get();
  }

  @Override
  public LocationProvider getLocationProvider() {
    return helperProvider.get();
  }

  @Override
  public SchedulerProvider getApiService() {
    return analyticsProvider.get();
  }

  /**
   * Sets the five MainApplication fields from this component's shared instances.
   */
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
     * coreModule and apiModule must be set, or checkBuilderRequirement throws
     * IllegalStateException. uiModule and helperModule have no setter, so they are always new
     * default instances.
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
      // Rejects null here, when set, rather than later at build().
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder apiModule(NetworkModule apiModule) {
      // Throws NullPointerException on a null module.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}

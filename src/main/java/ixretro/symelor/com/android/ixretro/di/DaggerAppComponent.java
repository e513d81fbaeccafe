/*
 * Assembles the objects HomeActivity needs and injects them. The Builder takes an AppDependencies
 * and creates a default AppModule, and the constructor wires every Provider once in initialize; no
 * dependency object is requested until inject runs. Values the host exposes, such as Context,
 * Retrofit and SharedPreferences, are read through small adapter classes that call AppDependencies
 * on each get. Everything AppModule creates is wrapped in DoubleCheck, so its first result is
 * reused. Injecting HomeActivity pulls the ViewModelFactory, and every other provider field can be
 * reached from it through cacheProvider.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Retrofit;
import com.google.android.play.core.appupdate.AppUpdateManager;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;

import ixretro.symelor.com.android.ixretro.home.view.HomeActivity;
import ixretro.symelor.com.android.ixretro.home.view.HomeActivity_MembersInjector;
import ixretro.symelor.com.android.ixretro.data.remote.HomeLocalStore;
import ixretro.symelor.com.android.ixretro.data.remote.HomeRemoteStore;
import ixretro.symelor.com.android.ixretro.data.remote.HomeView;
import ixretro.symelor.com.android.ixretro.viewmodel.ViewModelFactory;

import com.google.gson.Gson;
import com.symelor.core.utils.LocationFacade;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.address.AddressRepository;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.feedback.api.FeedbackApi;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.repository.MemberRepository;
import com.symelor.data.offers.OffersApi;
import com.symelor.data.remote.ReferralApi;
import com.symelor.data.store.api.StoreApi;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because injectHomeActivity reads the location source and the
   * preferences from it directly on every inject, not through a provider field.
   */
  private final AppDependencies appComponentDependencies;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Supplies the SchedulerProvider that AppDependencies.getApiService returns, through
   * ConfigProvider; PreferenceModule and the provider behind cacheProvider both receive it.
   */
  private Provider<SchedulerProvider> networkInfoProvider;

  /**
   * Every API module wired below reads Retrofit through this one adapter, so they all get whatever
   * AppDependencies.getRetrofit returns when each of them is first built.
   */
  private Provider<Retrofit> apiServiceProvider;

  private Provider<ReferralApi> localDataSourceProvider;

  private Provider<OffersApi> userDataSourceProvider;

  private Provider<StoreApi> configDataSourceProvider;

  private Provider<HomeDeliveryApi> cacheDataSourceProvider;

  private Provider<FeedbackApi> sessionDataSourceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HomeRemoteStore> repositoryProvider;

  private Provider<RemoteConfig> analyticsProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<DataHelper> preferenceRepositoryProvider;

  private Provider<AppUpdateManager> analyticsTrackerProvider;

  private Provider<PreferenceChangeNotifier> networkUtilsProvider;

  private Provider<AddressRepository> storageProvider;

  private Provider<MemberRepository> databaseProvider;

  private Provider<HomeLocalStore> viewModelFactoryProvider;

  private Provider<HomeView> cacheProvider;

  private Provider<ViewModelFactory> viewModelProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures that both arguments are
   * non-null.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      AppDependencies appComponentDependenciesParam) {
    this.appComponentDependencies = appComponentDependenciesParam;
    initialize(appModuleParam, appComponentDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the current value of the provider fields it is given,
   * so a provider must be assigned before any line that passes it on. For example, moving the
   * contextProvider assignment below PreferenceModule.create would hand that module null, and its
   * first get would fail.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final AppDependencies appComponentDependenciesParam) {
    // Adapters over AppDependencies are not wrapped, so each get asks the host again for its
    // current value.
    this.contextProvider = new ContextProvider(appComponentDependenciesParam);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponentDependenciesParam);
    // DoubleCheck.provider stores the first successful get and returns it on every later call.
    // Each AppModule-backed provider here is wrapped this way, so each of its objects exists at
    // most once per component.
    this.compositeDisposableProvider = DoubleCheck.provider(CompositeDisposableModule.create(appModuleParam));
    this.networkInfoProvider = new ConfigProvider(appComponentDependenciesParam);
    this.apiServiceProvider = new AppRepositoryProvider(appComponentDependenciesParam);
    this.localDataSourceProvider = DoubleCheck.provider(ReferralModule.create(appModuleParam, apiServiceProvider));
    this.userDataSourceProvider = DoubleCheck.provider(CacheModule.create(appModuleParam, apiServiceProvider));
    this.configDataSourceProvider = DoubleCheck.provider(StoreModule.create(appModuleParam, apiServiceProvider));
    this.cacheDataSourceProvider = DoubleCheck.provider(NetworkModule.create(appModuleParam, apiServiceProvider));
    this.sessionDataSourceProvider = DoubleCheck.provider(ApiModule.create(appModuleParam, apiServiceProvider));
    this.gsonProvider = new GsonProvider(appComponentDependenciesParam);
    // Receives seven providers: the five Retrofit-based APIs from the lines above, plus shared
    // preferences and Gson; its product becomes repositoryProvider.
    this.repositoryProvider = DoubleCheck.provider(FragmentInitialTabBinding.create(appModuleParam, localDataSourceProvider, userDataSourceProvider, configDataSourceProvider, cacheDataSourceProvider, sessionDataSourceProvider, sharedPreferencesProvider, gsonProvider));
    // analyticsProvider yields the RemoteConfig that AppDependencies.getDeviceInfo returns, via
    // ObjectStoreProvider.
    this.analyticsProvider = new ObjectStoreProvider(appComponentDependenciesParam);
    this.editorProvider = new EditorProvider(appComponentDependenciesParam);
    this.preferenceRepositoryProvider = DoubleCheck.provider(PreferenceModule.create(appModuleParam, contextProvider, editorProvider, networkInfoProvider));
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule.create(appModuleParam, contextProvider));
    this.networkUtilsProvider = new NetworkUtilsProvider(appComponentDependenciesParam);
    this.storageProvider = DoubleCheck.provider(LocalStorageModule.create(appModuleParam, contextProvider));
    this.databaseProvider = DoubleCheck.provider(DatabaseModule.create(appModuleParam, contextProvider));
    // Receives compositeDisposableProvider, which holds the same cached CompositeDisposable later
    // given to cacheProvider and viewModelProvider.
    this.viewModelFactoryProvider = DoubleCheck.provider(RepositoryModule.create(appModuleParam, sharedPreferencesProvider, networkUtilsProvider, storageProvider, databaseProvider, compositeDisposableProvider));
    // Takes nine providers besides the module and is the widest node, so it can only be assigned
    // after every one of them, which is why it is second to last.
    this.cacheProvider = DoubleCheck.provider(SendbirdHandlers.create(appModuleParam, contextProvider, sharedPreferencesProvider, compositeDisposableProvider, networkInfoProvider, repositoryProvider, analyticsProvider, preferenceRepositoryProvider, analyticsTrackerProvider, viewModelFactoryProvider));
    // Assigned last because it needs cacheProvider; apart from analyticsTrackerProvider, this is
    // the only provider field inject reads directly.
    this.viewModelProvider = DoubleCheck.provider(ViewModelModule.create(appModuleParam, cacheProvider, compositeDisposableProvider));
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * Sets four HomeActivity members through HomeActivity_MembersInjector in a fixed order: location
   * facade, view model factory, AppUpdateManager, preferences. A null from either AppDependencies
   * getter stops injection with a NullPointerException partway, and members set before it stay
   * set.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    LocationFacade locationFacade = appComponentDependencies.getLocationSource();
    Preconditions.checkNotNull(locationFacade, "Cannot return null from a non-@Nullable component method");
    HomeActivity_MembersInjector.injectLocationFacade(instance, locationFacade);
    // The first inject builds the ViewModelFactory and everything it needs; a second inject into a
    // new activity gets the same factory and AppUpdateManager instances back from DoubleCheck.
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelProvider.get());
    HomeActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Read again from AppDependencies rather than via sharedPreferencesProvider; both paths call
    // getPreferences, so the activity receives whatever instance the host returns at this moment.
    SharedPreferences preferences = appComponentDependencies.getPreferences();
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    HomeActivity_MembersInjector.injectPreferences(instance, preferences);
    return instance;
  }

  /**
   * This nested adapter, like the others below, forwards one AppDependencies getter and checks for
   * null on every get, keeping no cached value of its own.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppDependencies component;

    ContextProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      Context context = component.getContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppDependencies component;

    SharedPreferencesProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences preferences = component.getPreferences();
      Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  private static class ObjectStoreProvider implements Provider<RemoteConfig> {
    private final AppDependencies component;

    ObjectStoreProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public RemoteConfig get() {
      RemoteConfig remoteConfig = component.getDeviceInfo();
      Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }

  private static class AppRepositoryProvider implements Provider<Retrofit> {
    private final AppDependencies component;

    AppRepositoryProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = component.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  /**
   * Forwards getApiService, whose result is typed SchedulerProvider; it backs networkInfoProvider.
   */
  private static class ConfigProvider implements Provider<SchedulerProvider> {
    private final AppDependencies component;

    ConfigProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      SchedulerProvider schedulerProvider = component.getApiService();
      Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
      return schedulerProvider;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      Gson gson = component.getGson();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class EditorProvider implements Provider<SharedPreferences.Editor> {
    private final AppDependencies component;

    EditorProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences.Editor get() {
      SharedPreferences.Editor editor = component.getEditor();
      Preconditions.checkNotNull(editor, "Cannot return null from a non-@Nullable component method");
      return editor;
    }
  }

  /**
   * Backs networkUtilsProvider with the PreferenceChangeNotifier from getPrefsStore; in this
   * component RepositoryModule is its only consumer.
   */
  private static class NetworkUtilsProvider implements Provider<PreferenceChangeNotifier> {
    private final AppDependencies component;

    NetworkUtilsProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public PreferenceChangeNotifier get() {
      PreferenceChangeNotifier notifier = component.getPrefsStore();
      Preconditions.checkNotNull(notifier, "Cannot return null from a non-@Nullable component method");
      return notifier;
    }
  }

  public static final class Builder {
    private AppModule appModule;

    private AppDependencies appDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; a later call replaces the earlier value,
     * and the same Builder is returned for chaining.
     */
    public Builder appDependencies(AppDependencies appDependencies) {
      Preconditions.checkNotNull(appDependencies);
      this.appDependencies = appDependencies;
      return this;
    }

    public AppComponent build() {
      // Only this line assigns appModule, so the first build creates an AppModule and any further
      // build on the same Builder reuses it, sharing it across those components.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Fails with an exception naming AppDependencies when appDependencies was never called,
      // before any wiring happens.
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      return new DaggerAppComponent(appModule, appDependencies);
    }
  }
}

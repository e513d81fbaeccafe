/*
 * Wires one AppDependencies instance and an AppModule into the providers behind StoresHomeFragment
 * injection and the AppComponent getters. Builder.build() requires AppDependencies and always
 * supplies a new AppModule. The constructor runs initialize once to assign every provider field.
 * Values owned by AppDependencies, such as Retrofit, Context, preferences, Gson and
 * SchedulerProvider, are reached through nested providers that read them on each request. inject
 * resolves the view-model factory, which pulls in the repository, its sources and the network
 * services behind it, and every getter rejects a null result.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.home.stores.StoreLocalSource;
import app.home.stores.StoreRemoteSource;
import app.home.stores.StoreRepository;
import store.home.viewmodel.StoreHomeReferViewModelFactory;
import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.repository.MemberRepository;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.home.view.HomeViewInjector;
import com.symelor.stores.home.view.StoresHomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerHomeComponent implements AppComponent {
  /**
   * Kept for the component getters, which call AppDependencies directly instead of going through
   * the nested providers.
   */
  private final AppDependencies appDependencies;

  private Provider<Retrofit> retrofitProvider;

  private Provider<StoreApi> storeApiProvider;

  private Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> prefsProvider;

  private Provider<MemberRepository> memberRepositoryProvider;

  private Provider<StoreLocalSource> localSourceProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<StoreRemoteSource> remoteSourceProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private Provider<StoreRepository> repositoryProvider;

  /**
   * Read only by injectHomeView. Nothing else in this class asks for the factory.
   */
  private Provider<StoreHomeReferViewModelFactory> viewModelFactoryProvider;

  private DaggerHomeComponent(AppModule appModuleParam, AppDependencies appDependenciesParam) {
    this.appDependencies = appDependenciesParam;
    initialize(appModuleParam, appDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final AppDependencies appDependenciesParam) {
    // Module bindings are wrapped in DoubleCheck so each is created once per component.
    this.retrofitProvider = new SettingsProvider(appDependenciesParam);
    // Order matters here. Each create call captures the provider fields passed to it at that
    // moment, so a field must be assigned before a later line uses it. retrofitProvider, assigned
    // above, feeds three module bindings.
    this.storeApiProvider = DoubleCheck.provider(RepositoryProvider.create(appModuleParam, retrofitProvider));
    // Shares retrofitProvider with storeApiProvider. Each cached binding fetches Retrofit from
    // AppDependencies once, on its own first use.
    this.homeDeliveryApiProvider = DoubleCheck.provider(RemoteDataSourceProvider.create(appModuleParam, retrofitProvider));
    // Uncached: every get() asks AppDependencies for the Context again.
    this.contextProvider = new ContextProvider(appDependenciesParam);
    this.prefsProvider = new PrefsProvider(appDependenciesParam);
    // Must be assigned before localSourceProvider, which takes memberRepositoryProvider as an
    // input.
    this.memberRepositoryProvider = DoubleCheck.provider(CacheProvider.create(appModuleParam, contextProvider));
    // Receives the uncached preferences provider and the cached MemberRepository. Because this
    // binding is itself cached, the StoreLocalSource keeps the preferences object it was given on
    // first use.
    this.localSourceProvider = DoubleCheck.provider(PrefsStoreProvider.create(appModuleParam, prefsProvider, memberRepositoryProvider));
    // The module method takes no arguments, so this binding depends on no other field. It only has
    // to be assigned before remoteSourceProvider.
    this.addressRepositoryProvider = DoubleCheck.provider(SessionProvider.create(appModuleParam));
    this.authServiceProvider = DoubleCheck.provider(StoreProvider.create(appModuleParam, retrofitProvider));
    this.gsonProvider = new GsonProvider(appDependenciesParam);
    // storeApiProvider, addressRepositoryProvider, prefsProvider, authServiceProvider and
    // gsonProvider must already be assigned here. A field that is still null would be captured as
    // null and fail only when this binding is first used.
    this.remoteSourceProvider = DoubleCheck.provider(SettingsStoreProvider.create(appModuleParam, storeApiProvider, addressRepositoryProvider, prefsProvider, authServiceProvider, gsonProvider));
    // Reads SchedulerProvider through AppDependencies.getApiService on every request, uncached.
    this.schedulerProvider = new ClientProvider(appDependenciesParam);
    // Cached once per component, so the same io.reactivex.disposables.CompositeDisposable instance reaches both repositoryProvider
    // and viewModelFactoryProvider.
    this.disposableProvider = DoubleCheck.provider(ThreadSchedulerProvider.create(appModuleParam));
    // Context, preferences and SchedulerProvider are uncached here. Because the repository itself
    // is cached, those three are read only when it is first built.
    this.repositoryProvider = DoubleCheck.provider(HomeViewModelProvider.create(appModuleParam, contextProvider, localSourceProvider, remoteSourceProvider, schedulerProvider, prefsProvider, disposableProvider));
    // Assigned last because it consumes repositoryProvider. The first request for the factory
    // triggers the whole chain behind it, down to the Retrofit and preference reads.
    this.viewModelFactoryProvider = DoubleCheck.provider(PresenterProvider.create(appModuleParam, repositoryProvider, disposableProvider));
  }

  /**
   * viewModelFactoryProvider is cached, so every fragment injected through this component receives the
   * same StoreHomeReferViewModelFactory.
   */
  private StoresHomeFragment injectHomeView(StoresHomeFragment instance) {
    HomeViewInjector.inject(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Context getContext() {
    // Reads from the same source as ContextProvider, but directly. Each call asks AppDependencies
    // again and throws NullPointerException if it returns null.
    return Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson getGson() {
    return Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit getRetrofit() {
    return Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    // Uses getApiService, the same accessor ClientProvider uses, so both paths yield the same
    // AppDependencies value.
    return Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StoreApi getStoresWebService() {
    // Goes through the cached binding, so this returns the same StoreApi that
    // SettingsStoreProvider received.
    return storeApiProvider.get();
  }

  @Override
  public PreferenceChangeNotifier getCoreUtils() {
    // PreferenceChangeNotifier comes from getPrefsStore. No provider field wraps it, so this
    // getter is its only path in the component.
    return Preconditions.checkNotNull(appDependencies.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeDeliveryApi getHomeDeliveryWebService() {
    // Only this getter reads homeDeliveryApiProvider, so the HomeDeliveryApi is built on the first
    // call here and reused afterwards.
    return homeDeliveryApiProvider.get();
  }

  @Override
  public RemoteConfig getAppEvents() {
    // RemoteConfig is read from getDeviceInfo on each call, uncached.
    return Preconditions.checkNotNull(appDependencies.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences.Editor getPreferencesEditor() {
    // Passed straight through from getEditor on each call, with no caching in this component.
    return Preconditions.checkNotNull(appDependencies.getEditor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(StoresHomeFragment fragment) {
    // The fragment is changed in place through HomeViewInjector. The returned instance is ignored.
    injectHomeView(fragment);
  }

  /**
   * Each nested provider reads from AppDependencies on every get() and caches nothing, so each
   * uncached consumer sees the value AppDependencies currently returns.
   */
  private static final class GsonProvider implements Provider<Gson> {
    private final AppDependencies appDependencies;

    GsonProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * getRetrofit returns the same AppDependencies value, but it calls AppDependencies directly
   * instead of going through this class.
   */
  private static final class SettingsProvider implements Provider<Retrofit> {
    private final AppDependencies appDependencies;

    SettingsProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final AppDependencies appDependencies;

    ContextProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class PrefsProvider implements Provider<SharedPreferences> {
    private final AppDependencies appDependencies;

    PrefsProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies SchedulerProvider from getApiService, matching getSchedulerProvider.
   */
  private static final class ClientProvider implements Provider<SchedulerProvider> {
    private final AppDependencies appDependencies;

    ClientProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only appDependencies can be set. appModule has no setter, so build() always falls back to a
   * new AppModule.
   */
  public static final class Builder {
    private AppModule appModule;

    private AppDependencies appDependencies;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming AppDependencies when appDependencies(...) was never
      // called.
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      return new DaggerHomeComponent(appModule, appDependencies);
    }

    public Builder appDependencies(AppDependencies appDependencies) {
      // Rejects null at once, so a null argument fails here rather than at build().
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }
  }
}

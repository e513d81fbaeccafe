/*
 * Wires the cart and search graph and, through bindView(), injects a SearchViewModelFactory and a
 * SchedulerProvider into ShopSearchFragment. Builder requires an AppDependencies and creates a
 * HomeDeliveryModule; the constructor keeps AppDependencies for injection, then runs initialize().
 * There, six plain adapters read Context, SharedPreferences, PreferenceChangeNotifier, Retrofit,
 * Gson and SchedulerProvider from AppDependencies on each get(). Seven DoubleCheck-wrapped
 * providers build the CompositeDisposable, cart local source, HomeDeliveryApi, AddressRepository,
 * remote source, CartRepository and view-model factory once per component. Both data sources feed
 * CartRepository, which with the shared CompositeDisposable feeds the view-model factory.
 */
package app.shop.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.cart.data8.CartLocalDataSource;
import app.cart.data8.CartRepository;
import app.cart.data8.RemoteDataSource;
import shop.search.viewmodel.SearchViewModelFactory;
import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.stores.shopElasticSearch.view.ShopSearchFragment;
import com.symelor.stores.shopElasticSearch.view.ShopSearchFragmentMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerShopComponent implements ShopSearchBinder {
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

  private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private javax.inject.Provider<CartLocalDataSource> cartLocalDataSourceProvider;

  private javax.inject.Provider<Retrofit> apiServiceProvider;

  private javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private javax.inject.Provider<AddressRepository> addressRepositoryProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider;

  private javax.inject.Provider<SchedulerProvider> schedulerSourceProvider;

  private javax.inject.Provider<CartRepository> repositoryProvider;

  private javax.inject.Provider<SearchViewModelFactory> viewModelFactoryProvider;

  /**
   * Used only by injectView, which reads the SchedulerProvider straight from it on each injection
   * rather than through a provider field.
   */
  private final AppDependencies appDependencies;

  private DaggerShopComponent(HomeDeliveryModule homeDeliveryModuleParam,
      AppDependencies appDependenciesParam) {
    this.appDependencies = appDependenciesParam;
    initialize(homeDeliveryModuleParam, appDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: every provider passed to a factory is assigned first. Each
   * factory captures the reference at create() time, so a field that is still null would fail only
   * later, at get().
   */
  private void initialize(final HomeDeliveryModule homeDeliveryModuleParam,
      final AppDependencies appDependenciesParam) {
    this.contextProvider = new ContextProvider(appDependenciesParam);
    this.preferencesProvider = new PreferencesProvider(appDependenciesParam);
    this.preferenceChangeNotifierProvider = new NetworkUtilsProvider(appDependenciesParam);
    // This single io.reactivex.disposables.CompositeDisposable provider reaches the cart local source, the repository and the
    // view-model factory.
    this.disposableProvider = DoubleCheck.provider(ShopSchedulerFactory.create(homeDeliveryModuleParam));
    // The notifier comes from getPrefsStore() through NetworkUtilsProvider. The local source
    // receives it together with the preferences and the shared disposable.
    this.cartLocalDataSourceProvider = DoubleCheck.provider(ShopPreferencesStoreFactory.create(homeDeliveryModuleParam, preferencesProvider, preferenceChangeNotifierProvider, disposableProvider));
    this.apiServiceProvider = new ApiServiceProvider(appDependenciesParam);
    this.homeDeliveryApiProvider = DoubleCheck.provider(ShopCacheFactory.create(homeDeliveryModuleParam, apiServiceProvider));
    // AddressRepository needs nothing but the module, but it must stay above the remote data
    // source line that consumes it.
    this.addressRepositoryProvider = DoubleCheck.provider(ShopLocalStoreFactory.create(homeDeliveryModuleParam));
    this.gsonProvider = new GsonProvider(appDependenciesParam);
    this.remoteDataSourceProvider = DoubleCheck.provider(ShopRemoteStoreFactory.create(homeDeliveryModuleParam, preferencesProvider, homeDeliveryApiProvider, addressRepositoryProvider, gsonProvider));
    this.schedulerSourceProvider = new SessionProvider(appDependenciesParam);
    // CartRepository pulls both data sources, which are cached. Context, preferences and
    // SchedulerProvider are read fresh from AppDependencies when the repository is first built.
    this.repositoryProvider = DoubleCheck.provider(ShopRepositoryFactory.create(homeDeliveryModuleParam, contextProvider, preferencesProvider, cartLocalDataSourceProvider, remoteDataSourceProvider, schedulerSourceProvider, disposableProvider));
    this.viewModelFactoryProvider = DoubleCheck.provider(ShopSearchFactory.create(homeDeliveryModuleParam, repositoryProvider, disposableProvider));
  }

  /**
   * viewModelFactoryProvider.get() builds the whole cached chain on first use. The
   * SchedulerProvider, by contrast, is fetched from appDependencies.getApiService() on every
   * injection and is not cached by this component.
   */
  private ShopSearchFragment injectView(ShopSearchFragment shopSearchFragment) {
    ShopSearchFragmentMembersInjector.injectViewModelFactory(shopSearchFragment, viewModelFactoryProvider.get());
    // A null from getApiService() throws NullPointerException here, after the view-model factory
    // has already been set on the fragment.
    ShopSearchFragmentMembersInjector.injectSchedulerProvider(shopSearchFragment, Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return shopSearchFragment;
  }

  @Override
  public void bindView(ShopSearchFragment view) {
    injectView(view);
  }

  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final AppDependencies appDependencies;

    ContextProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Context get() {
    return Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class PreferencesProvider implements javax.inject.Provider<SharedPreferences> {
    private final AppDependencies appDependencies;

    PreferencesProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Supplies the PreferenceChangeNotifier from appDependencies.getPrefsStore(), uncached, and
   * rejects null with NullPointerException.
   */
  private static class NetworkUtilsProvider implements javax.inject.Provider<PreferenceChangeNotifier> {
    private final AppDependencies appDependencies;

    NetworkUtilsProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public PreferenceChangeNotifier get() {
    return Preconditions.checkNotNull(appDependencies.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class ApiServiceProvider implements javax.inject.Provider<Retrofit> {
    private final AppDependencies appDependencies;

    ApiServiceProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppDependencies appDependencies;

    GsonProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Gson get() {
    return Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Uses the same source as the SchedulerProvider injected directly in injectView. Both call
   * getApiService(), so the repository and the fragment each get whatever that method returns at
   * the time of the call.
   */
  private static class SessionProvider implements javax.inject.Provider<SchedulerProvider> {
    private final AppDependencies appDependencies;

    SessionProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SchedulerProvider get() {
    return Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
  }
  }

    /**
     * Only appDependencies has a setter, and nothing else assigns homeDeliveryModule, so build()
     * creates a new HomeDeliveryModule.
     */
    public static final class Builder {
        private HomeDeliveryModule homeDeliveryModule;

        private AppDependencies appDependencies;

        public ShopSearchBinder build() {
            if (homeDeliveryModule == null) {
                this.homeDeliveryModule = new HomeDeliveryModule();
            }

            // Throws IllegalStateException when appDependencies(...) was never called.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);

            return new DaggerShopComponent(homeDeliveryModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependenciesParam) {
            // Rejects a null argument immediately with NullPointerException.
            this.appDependencies = Preconditions.checkNotNull(appDependenciesParam);
            return this;
        }

        private Builder() {}
    }
}

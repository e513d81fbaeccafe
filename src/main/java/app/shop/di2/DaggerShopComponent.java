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
import f.a.a;
import f.a.b;
import o.l_2;

/**
 * Wires ShopSearchFragment. App-wide objects come from AppDependencies, and the cart, address and
 * search pieces come from HomeDeliveryModule.
 */
public final class DaggerShopComponent implements ShopSearchBinder {
  private i.a.a<Context> contextProvider;

  private i.a.a<SharedPreferences> preferencesProvider;

  private i.a.a<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

  private i.a.a<h.a.y.b> schedulerProvider;

  private i.a.a<CartLocalDataSource> cartLocalDataSourceProvider;

  private i.a.a<l_2> apiServiceProvider;

  private i.a.a<HomeDeliveryApi> homeDeliveryApiProvider;

  private i.a.a<AddressRepository> addressRepositoryProvider;

  private i.a.a<Gson> gsonProvider;

  private i.a.a<RemoteDataSource> remoteDataSourceProvider;

  private i.a.a<SchedulerProvider> schedulerSourceProvider;

  private i.a.a<CartRepository> repositoryProvider;

  private i.a.a<SearchViewModelFactory> viewModelFactoryProvider;

  /**
   * Kept as a field only because injectView calls getApiService() directly at injection time.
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
   * Each line reads provider fields assigned above it, so this order is the dependency order. The
   * scheduler comes before the cart local source, and the HomeDeliveryApi and address repository
   * come before the remote source. All of those come before the repository. Reordering would pass
   * null providers into the factories.
   */
  private void initialize(final HomeDeliveryModule homeDeliveryModuleParam,
      final AppDependencies appDependenciesParam) {
    this.contextProvider = new ContextProvider(appDependenciesParam);
    this.preferencesProvider = new PreferencesProvider(appDependenciesParam);
    // Despite the class name NetworkUtilsProvider, this wraps getPrefsStore(), typed as
    // PreferenceChangeNotifier.
    this.preferenceChangeNotifierProvider = new NetworkUtilsProvider(appDependenciesParam);
    // This single h.a.y.b provider reaches the cart local source, the repository and the
    // view-model factory.
    this.schedulerProvider = a.a(ShopSchedulerFactory.create(homeDeliveryModuleParam));
    this.cartLocalDataSourceProvider = a.a(ShopPreferencesStoreFactory.create(homeDeliveryModuleParam, preferencesProvider, preferenceChangeNotifierProvider, schedulerProvider));
    this.apiServiceProvider = new ApiServiceProvider(appDependenciesParam);
    this.homeDeliveryApiProvider = a.a(ShopCacheFactory.create(homeDeliveryModuleParam, apiServiceProvider));
    this.addressRepositoryProvider = a.a(ShopLocalStoreFactory.create(homeDeliveryModuleParam));
    this.gsonProvider = new GsonProvider(appDependenciesParam);
    // preferencesProvider is also given to the local source and the repository. Each get() on it
    // calls getPreferences() again.
    this.remoteDataSourceProvider = a.a(ShopRemoteStoreFactory.create(homeDeliveryModuleParam, preferencesProvider, homeDeliveryApiProvider, addressRepositoryProvider, gsonProvider));
    this.schedulerSourceProvider = new SessionProvider(appDependenciesParam);
    this.repositoryProvider = a.a(ShopRepositoryFactory.create(homeDeliveryModuleParam, contextProvider, preferencesProvider, cartLocalDataSourceProvider, remoteDataSourceProvider, schedulerSourceProvider, schedulerProvider));
    this.viewModelFactoryProvider = a.a(ShopSearchFactory.create(homeDeliveryModuleParam, repositoryProvider, schedulerProvider));
  }

  /**
   * Sets two members per call: the view-model factory from its provider, and a SchedulerProvider.
   * The SchedulerProvider is taken straight from appDependencies rather than through
   * schedulerSourceProvider, though both call getApiService().
   */
  private ShopSearchFragment injectView(ShopSearchFragment shopSearchFragment) {
    ShopSearchFragmentMembersInjector.injectViewModelFactory(shopSearchFragment, viewModelFactoryProvider.get());
    ShopSearchFragmentMembersInjector.injectSchedulerProvider(shopSearchFragment, b.c(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return shopSearchFragment;
  }

  @Override
  public void bindView(ShopSearchFragment view) {
    injectView(view);
  }

  private static class ContextProvider implements i.a.a<Context> {
    private final AppDependencies appDependencies;

    ContextProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Context get() {
    return b.c(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class PreferencesProvider implements i.a.a<SharedPreferences> {
    private final AppDependencies appDependencies;

    PreferencesProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SharedPreferences get() {
    return b.c(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Despite its name, this supplies the PreferenceChangeNotifier from getPrefsStore().
   */
  private static class NetworkUtilsProvider implements i.a.a<PreferenceChangeNotifier> {
    private final AppDependencies appDependencies;

    NetworkUtilsProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public PreferenceChangeNotifier get() {
    return b.c(appDependencies.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class ApiServiceProvider implements i.a.a<l_2> {
    private final AppDependencies appDependencies;

    ApiServiceProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public l_2 get() {
    return b.c(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }
  }

  private static class GsonProvider implements i.a.a<Gson> {
    private final AppDependencies appDependencies;

    GsonProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public Gson get() {
    return b.c(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
  }
  }

  /**
   * Supplies the SchedulerProvider from getApiService(), the same call injectView makes directly.
   */
  private static class SessionProvider implements i.a.a<SchedulerProvider> {
    private final AppDependencies appDependencies;

    SessionProvider(AppDependencies appDependenciesParam) {
      this.appDependencies = appDependenciesParam;
  }
    @Override
  public SchedulerProvider get() {
    return b.c(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
  }
  }

    public static final class Builder {
        private HomeDeliveryModule homeDeliveryModule;

        private AppDependencies appDependencies;

        /**
         * Without a module set, a new HomeDeliveryModule is used. AppDependencies must be set,
         * since the component and every provider dereference it.
         */
        public ShopSearchBinder build() {
            if (homeDeliveryModule == null) {
                this.homeDeliveryModule = new HomeDeliveryModule();
            }

            b.a(appDependencies, AppDependencies.class);

            return new DaggerShopComponent(homeDeliveryModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependenciesParam) {
            this.appDependencies = b.b(appDependenciesParam);
            return this;
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {}
    }
}

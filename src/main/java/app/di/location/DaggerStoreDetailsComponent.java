/*
 * Builds the object graph for the store details screen and injects it into StoreDetailsFragment.
 * The Builder takes a required AppComponent and a default StoreDetailsModule. initialize then
 * wires one Provider per dependency: small adapters that read AppComponent, and module-backed
 * providers wrapped in DoubleCheck so each builds its value once per component. Providers are
 * passed to one another instead of values, so nothing is created until inject calls
 * viewModelFactoryProvider.get(). That call pulls the view model, its local and remote sources and
 * their inputs on demand.
 */
package app.di.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.MemberRepository;
import com.symelor.data.offers.OffersApi;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.details.view.StoreDetailsFragment;
import com.symelor.stores.details.view.StoreDetailsFragmentInjector;
import app.network.SchedulerProvider;
import app.common.res.config.RemoteConfig;
import app.store.details.presenter.DetailsLocalSource;
import app.store.details.presenter.DetailsRemoteSource;
import app.store.details.presenter.DetailsViewModel;
import e.h.n.n.viewmodel.CartViewModelFactory;
import app.di4.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerStoreDetailsComponent implements StoreDetailsInjector {
  /**
   * Read directly at injection time for the fragment's scheduler. The same AppComponent also backs
   * every adapter provider below.
   */
  private final AppComponent dependencies;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<LocationApi> locationApiProvider;

  private Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private Provider<OffersApi> offersApiProvider;

  private Provider<StoreApi> storeApiProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ShortAddressLocalSource> shortAddressLocalSourceProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<DetailsRemoteSource> detailsRemoteSourceProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  /**
   * The same cached CompositeDisposable goes to the local source, the view model and the factory,
   * so all three hold one instance per component.
   */
  private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private Provider<MemberRepository> memberRepositoryProvider;

  private Provider<DetailsLocalSource> detailsLocalSourceProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<DataHelper> dataHelperProvider;

  /**
   * Passed to UseCaseProvider as a Provider. DoubleCheck makes its get() return one
   * DetailsViewModel per component.
   */
  private Provider<DetailsViewModel> detailsViewModelProvider;

  private Provider<CartViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, which makes sure both arguments are
   * non-null.
   */
  private DaggerStoreDetailsComponent(StoreDetailsModule storeDetailsModuleParam,
      AppComponent dependenciesParam) {
    this.dependencies = dependenciesParam;
    // All providers are created here, but none is invoked, so no dependency is built yet.
    initialize(storeDetailsModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider is created only after every provider it takes, because each create call captures
   * the field's current reference. A field read while still null would leave a null Provider
   * inside the consumer.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final StoreDetailsModule storeDetailsModuleParam,
      final AppComponent dependenciesParam) {
    // Created first because the geocoder, short address source, member repository, data helper and
    // view model providers all take it.
    this.contextProvider = new ContextProvider(dependenciesParam);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(dependenciesParam);
    // DoubleCheck memoizes the first value with locking, so the module's provideGeocoder runs at
    // most once for this component.
    this.geocoderProvider = DoubleCheck.provider(GeocoderProvider.create(storeDetailsModuleParam, contextProvider));
    this.shortAddressLocalSourceProvider = DoubleCheck.provider(AppConfigProvider.create(storeDetailsModuleParam, contextProvider));
    // Built before detailsLocalSourceProvider and detailsRemoteSourceProvider, which both receive
    // this same cached AddressRepository.
    this.addressRepositoryProvider = DoubleCheck.provider(RemoteSourceProvider.create(storeDetailsModuleParam));
    this.preferenceChangeNotifierProvider = new PreferenceChangeNotifierProvider(dependenciesParam);
    this.disposableProvider = DoubleCheck.provider(CompositeDisposableProvider.create(storeDetailsModuleParam));
    this.memberRepositoryProvider = DoubleCheck.provider(StoreLocalProvider.create(storeDetailsModuleParam, contextProvider));
    // sharedPreferencesProvider fills two parameters. That adapter is not cached, so each slot is
    // a separate call to AppComponent.
    this.detailsLocalSourceProvider = DoubleCheck.provider(StoreRepositoryProvider.create(storeDetailsModuleParam, shortAddressLocalSourceProvider, sharedPreferencesProvider, addressRepositoryProvider, preferenceChangeNotifierProvider, disposableProvider, memberRepositoryProvider, sharedPreferencesProvider));
    // Created just before the three API providers that take it.
    this.retrofitProvider = new RetrofitProvider(dependenciesParam);
    // locationApiProvider, offersApiProvider and remoteApiProvider all read retrofitProvider, but
    // each result is cached separately.
    this.locationApiProvider = DoubleCheck.provider(LocalDataSourceProvider.create(storeDetailsModuleParam, retrofitProvider));
    // homeDeliveryApiProvider, storeApiProvider, gsonProvider and the other AppComponent adapters are
    // not wrapped, so nothing from them is cached here.
    this.homeDeliveryApiProvider = new HomeDeliveryApiProvider(dependenciesParam);
    this.offersApiProvider = DoubleCheck.provider(ReminderProvider.create(storeDetailsModuleParam, retrofitProvider));
    this.storeApiProvider = new StoreApiProvider(dependenciesParam);
    this.gsonProvider = new GsonProvider(dependenciesParam);
    this.remoteApiProvider = DoubleCheck.provider(StoreRemoteDataProvider.create(storeDetailsModuleParam, retrofitProvider));
    // Mixes cached inputs (location, offers and remote APIs, and the address repository) with
    // uncached adapters. Because this result is itself cached, the adapters are read only when it
    // is first built.
    this.detailsRemoteSourceProvider = DoubleCheck.provider(PresenterProvider.create(storeDetailsModuleParam, storeApiProvider, locationApiProvider, homeDeliveryApiProvider, offersApiProvider, sharedPreferencesProvider, addressRepositoryProvider, gsonProvider, remoteApiProvider));
    // The scheduler, remote config and editor adapters must exist before dataHelperProvider and
    // detailsViewModelProvider, which take them.
    this.schedulerProvider = new SchedulerProviderSource(dependenciesParam);
    this.remoteConfigProvider = new RemoteConfigProvider(dependenciesParam);
    this.editorProvider = new EditorProvider(dependenciesParam);
    this.dataHelperProvider = DoubleCheck.provider(ProfileRepositoryProvider.create(storeDetailsModuleParam, contextProvider, editorProvider, schedulerProvider));
    // Draws on almost every earlier field, including the cached local and remote sources, the data
    // helper and the shared disposable. sharedPreferencesProvider again fills two of its slots.
    this.detailsViewModelProvider = DoubleCheck.provider(LocationRepositoryProvider.create(storeDetailsModuleParam, contextProvider, sharedPreferencesProvider, geocoderProvider, detailsLocalSourceProvider, detailsRemoteSourceProvider, schedulerProvider, remoteConfigProvider, sharedPreferencesProvider, gsonProvider, disposableProvider, dataHelperProvider));
    // Assigned last because it depends on detailsViewModelProvider and disposableProvider.
    this.viewModelFactoryProvider = DoubleCheck.provider(UseCaseProvider.create(storeDetailsModuleParam, detailsViewModelProvider, disposableProvider));
  }

  @Override
  public void inject(StoreDetailsFragment fragment) {
    injectStoreDetails(fragment);
  }

  /**
   * Sets the view model factory first, then the scheduler. The factory is the cached one, so
   * fragments injected by the same component share it. The scheduler is read straight from
   * AppComponent on each call instead of through schedulerProvider, and a null from it throws a
   * NullPointerException.
   */
  private StoreDetailsFragment injectStoreDetails(StoreDetailsFragment instance) {
    StoreDetailsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    StoreDetailsFragmentInjector.injectScheduler(instance, Preconditions.checkNotNull(dependencies.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the component's inputs. Only appComponent has a setter, so storeDetailsModule is
   * always the default that build creates.
   */
  public static final class Builder {
    private StoreDetailsModule storeDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of failing later in build. Returns
     * this so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Creates a StoreDetailsModule when none is set, then fails with an IllegalStateException if
     * appComponent was never given. Each call returns a new component with its own cached
     * providers. Repeated builds share only the AppComponent and the stored module instance.
     */
    public StoreDetailsInjector build() {
      if (storeDetailsModule == null) {
        this.storeDetailsModule = new StoreDetailsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStoreDetailsComponent(storeDetailsModule, appComponent);
    }
  }

  /**
   * Exposes AppComponent.getContext as a Provider. Each get() asks the component again and throws
   * a NullPointerException on null. The other nested adapters follow the same pattern with their
   * own getter.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent dependencies;

    ContextProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      Context contextParam = dependencies.getContext();
      return Preconditions.checkNotNull(contextParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent dependencies;

    SharedPreferencesProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences sharedPreferencesParam = dependencies.getSharedPreferences();
      return Preconditions.checkNotNull(sharedPreferencesParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceChangeNotifierProvider implements Provider<PreferenceChangeNotifier> {
    private final AppComponent dependencies;

    PreferenceChangeNotifierProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PreferenceChangeNotifier get() {
      // Backed by AppComponent.getCoreUtils.
      PreferenceChangeNotifier utilsParam = dependencies.getCoreUtils();
      return Preconditions.checkNotNull(utilsParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent dependencies;

    RetrofitProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofitParam = dependencies.getRetrofit();
      return Preconditions.checkNotNull(retrofitParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HomeDeliveryApiProvider implements Provider<HomeDeliveryApi> {
    private final AppComponent dependencies;

    HomeDeliveryApiProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public HomeDeliveryApi get() {
      HomeDeliveryApi homeDeliveryWebServiceParam = dependencies.getHomeDeliveryWebService();
      return Preconditions.checkNotNull(homeDeliveryWebServiceParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StoreApiProvider implements Provider<StoreApi> {
    private final AppComponent dependencies;

    StoreApiProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StoreApi get() {
      StoreApi storesWebServiceParam = dependencies.getStoresWebService();
      return Preconditions.checkNotNull(storesWebServiceParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent dependencies;

    GsonProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Gson get() {
      Gson gsonParam = dependencies.getGson();
      return Preconditions.checkNotNull(gsonParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProviderSource implements Provider<SchedulerProvider> {
    private final AppComponent dependencies;

    SchedulerProviderSource(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerProvider get() {
      // Feeds the data helper and the view model. The fragment's scheduler is fetched separately
      // in injectStoreDetails.
      SchedulerProvider schedulerProviderParam = dependencies.getSchedulerProvider();
      return Preconditions.checkNotNull(schedulerProviderParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteConfigProvider implements Provider<RemoteConfig> {
    private final AppComponent dependencies;

    RemoteConfigProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RemoteConfig get() {
      // Backed by getAppEvents. The value becomes the RemoteConfig handed to the view model.
      RemoteConfig appEventsParam = dependencies.getAppEvents();
      return Preconditions.checkNotNull(appEventsParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the SharedPreferences.Editor from getPreferencesEditor. Only dataHelperProvider takes
   * it.
   */
  private static class EditorProvider implements Provider<SharedPreferences.Editor> {
    private final AppComponent dependencies;

    EditorProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SharedPreferences.Editor get() {
      SharedPreferences.Editor preferencesEditorParam = dependencies.getPreferencesEditor();
      return Preconditions.checkNotNull(preferencesEditorParam, "Cannot return null from a non-@Nullable component method");
    }
  }
}

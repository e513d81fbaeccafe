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

/**
 * Builds the store details graph on top of AppComponent. Providers wrapped in DoubleCheck create
 * their object on the first get() and return that same object for the life of this component. The
 * unwrapped ones ask AppComponent again on every get().
 */
public final class DaggerStoreDetailsComponent implements StoreDetailsInjector {
  private final AppComponent dependencies;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<LocationApi> localDataProvider;

  private Provider<HomeDeliveryApi> remoteDataProvider;

  private Provider<OffersApi> reminderProvider;

  private Provider<StoreApi> apiServiceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ShortAddressLocalSource> storeLocalSourceProvider;

  private Provider<RemoteApi> storeDataProvider;

  private Provider<SchedulerProvider> eventBusProvider;

  private Provider<DetailsRemoteSource> presenterProvider;

  private Provider<RemoteConfig> preferencesManagerProvider;

  private Provider<PreferenceChangeNotifier> utilsProvider;

  private Provider<AddressRepository> remoteSourceProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  private Provider<MemberRepository> storeRemoteSourceProvider;

  private Provider<DetailsLocalSource> storeRepositoryProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<DataHelper> profileRepositoryProvider;

  private Provider<DetailsViewModel> presenterFactoryProvider;

  private Provider<CartViewModelFactory> injectorProvider;

  private DaggerStoreDetailsComponent(StoreDetailsModule storeDetailsModuleParam,
      AppComponent dependenciesParam) {
    this.dependencies = dependenciesParam;
    initialize(storeDetailsModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StoreDetailsModule storeDetailsModuleParam,
      final AppComponent dependenciesParam) {
    // Order matters here. create() keeps the provider reference it is given, so each field must be
    // assigned before it is passed on. A later assignment would leave null inside the consumer.
    this.contextProvider = new ContextProvider(dependenciesParam);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(dependenciesParam);
    this.geocoderProvider = DoubleCheck.provider(GeocoderProvider.create(storeDetailsModuleParam, contextProvider));
    this.storeLocalSourceProvider = DoubleCheck.provider(AppConfigProvider.create(storeDetailsModuleParam, contextProvider));
    this.remoteSourceProvider = DoubleCheck.provider(RemoteSourceProvider.create(storeDetailsModuleParam));
    this.utilsProvider = new UtilsProvider(dependenciesParam);
    this.schedulerProvider = DoubleCheck.provider(CompositeDisposableProvider.create(storeDetailsModuleParam));
    this.storeRemoteSourceProvider = DoubleCheck.provider(StoreLocalProvider.create(storeDetailsModuleParam, contextProvider));
    // sharedPreferencesProvider fills both SharedPreferences parameters, so the two receive the
    // same AppComponent value.
    this.storeRepositoryProvider = DoubleCheck.provider(StoreRepositoryProvider.create(storeDetailsModuleParam, storeLocalSourceProvider, sharedPreferencesProvider, remoteSourceProvider, utilsProvider, schedulerProvider, storeRemoteSourceProvider, sharedPreferencesProvider));
    this.retrofitProvider = new RetrofitProvider(dependenciesParam);
    // localDataProvider, reminderProvider and storeDataProvider all read retrofitProvider, but
    // each result is cached separately.
    this.localDataProvider = DoubleCheck.provider(LocalDataSourceProvider.create(storeDetailsModuleParam, retrofitProvider));
    // remoteDataProvider, apiServiceProvider, gsonProvider and the other AppComponent adapters are
    // not wrapped, so nothing from them is cached here.
    this.remoteDataProvider = new LocalDataProvider(dependenciesParam);
    this.reminderProvider = DoubleCheck.provider(ReminderProvider.create(storeDetailsModuleParam, retrofitProvider));
    this.apiServiceProvider = new StoreDataProvider(dependenciesParam);
    this.gsonProvider = new GsonProvider(dependenciesParam);
    this.storeDataProvider = DoubleCheck.provider(StoreRemoteDataProvider.create(storeDetailsModuleParam, retrofitProvider));
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(storeDetailsModuleParam, apiServiceProvider, localDataProvider, remoteDataProvider, reminderProvider, sharedPreferencesProvider, remoteSourceProvider, gsonProvider, storeDataProvider));
    this.eventBusProvider = new EventBusProvider(dependenciesParam);
    this.preferencesManagerProvider = new PreferencesManagerProvider(dependenciesParam);
    this.editorProvider = new EditorProvider(dependenciesParam);
    this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryProvider.create(storeDetailsModuleParam, contextProvider, editorProvider, eventBusProvider));
    // The first get() on this provider builds most of the graph: geocoder, local source, remote
    // source and profile repository.
    this.presenterFactoryProvider = DoubleCheck.provider(LocationRepositoryProvider.create(storeDetailsModuleParam, contextProvider, sharedPreferencesProvider, geocoderProvider, storeRepositoryProvider, presenterProvider, eventBusProvider, preferencesManagerProvider, sharedPreferencesProvider, gsonProvider, schedulerProvider, profileRepositoryProvider));
    // Assigned last because it depends on presenterFactoryProvider and schedulerProvider.
    this.injectorProvider = DoubleCheck.provider(UseCaseProvider.create(storeDetailsModuleParam, presenterFactoryProvider, schedulerProvider));
  }

  @Override
  public void inject(StoreDetailsFragment fragment) {
    injectStoreDetails(fragment);
  }

  private StoreDetailsFragment injectStoreDetails(StoreDetailsFragment instance) {
    // The first inject creates the view-model factory and everything under it. Later injects from
    // this component reuse the cached factory.
    StoreDetailsFragmentInjector.injectViewModelFactory(instance, injectorProvider.get());
    // The scheduler is read from AppComponent on every inject, not cached. A null result throws
    // NullPointerException.
    StoreDetailsFragmentInjector.injectScheduler(instance, Preconditions.checkNotNull(dependencies.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private StoreDetailsModule storeDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with NullPointerException rather than later during injection.
     */
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public StoreDetailsInjector build() {
      // No setter exists for the module, so build always uses a new default StoreDetailsModule.
      if (storeDetailsModule == null) {
        this.storeDetailsModule = new StoreDetailsModule();
      }
      // Throws IllegalStateException if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStoreDetailsComponent(storeDetailsModule, appComponent);
    }
  }

  /**
   * Each adapter below turns one AppComponent getter into a Provider. get() calls the getter every
   * time and rejects null with NullPointerException.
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

  private static class UtilsProvider implements Provider<PreferenceChangeNotifier> {
    private final AppComponent dependencies;

    UtilsProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PreferenceChangeNotifier get() {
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

  private static class LocalDataProvider implements Provider<HomeDeliveryApi> {
    private final AppComponent dependencies;

    LocalDataProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public HomeDeliveryApi get() {
      HomeDeliveryApi homeDeliveryWebServiceParam = dependencies.getHomeDeliveryWebService();
      return Preconditions.checkNotNull(homeDeliveryWebServiceParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StoreDataProvider implements Provider<StoreApi> {
    private final AppComponent dependencies;

    StoreDataProvider(AppComponent dependencies) {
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

  private static class EventBusProvider implements Provider<SchedulerProvider> {
    private final AppComponent dependencies;

    EventBusProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SchedulerProvider get() {
      SchedulerProvider schedulerProviderParam = dependencies.getSchedulerProvider();
      return Preconditions.checkNotNull(schedulerProviderParam, "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesManagerProvider implements Provider<RemoteConfig> {
    private final AppComponent dependencies;

    PreferencesManagerProvider(AppComponent dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RemoteConfig get() {
      RemoteConfig appEventsParam = dependencies.getAppEvents();
      return Preconditions.checkNotNull(appEventsParam, "Cannot return null from a non-@Nullable component method");
    }
  }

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

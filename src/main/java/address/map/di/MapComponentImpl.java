/*
 * Builds the objects MapActivity needs. AppDependencies supplies the Context, Retrofit,
 * preferences, Gson, SchedulerProvider and location source, and AddressModule builds every other
 * value through the Provide*Factory classes. initialize only links providers into a chain that
 * ends in a PlacesViewModelFactory and builds nothing itself. The first useCaseProvider.get()
 * pulls the chain downward to the Retrofit and Context getters. Every module-built value is
 * wrapped in DoubleCheck, so each is made once per component and shared by all of its consumers. A
 * Builder must receive the AppDependencies before build() will create the component.
 */
package address.map.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.symelor.address.map.view.MapActivity;
import com.symelor.address.map.view.MapInjector;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.address.creation.AddressDataRepository;
import app.address.creation.AddressLocalSource;
import app.address.creation.AddressRemoteSource;
import app.places.viewmodel.PlacesViewModelFactory;

public final class MapComponentImpl implements MapActivityInjector {
  /**
   * Kept after initialize so that injectMapActivity can ask it for the location source on each
   * injection.
   */
  private final AppDependencies component;

  /**
   * The providers that forward to AppDependencies are not cached, so each get() calls the
   * component getter again.
   */
  private Provider<Context> contextProvider;

  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private Provider<LocationApi> locationApiProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AddressRemoteSource> geoRepositoryProvider;

  private Provider<com.symelor.data.address.AddressRepository> dataSourceProvider;

  private Provider<com.symelor.data.cart.AddressRepository> locationSourceProvider;

  private Provider<AddressLocalSource> interactorProvider;

  private Provider<SchedulerProvider> coreProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private Provider<AddressDataRepository> viewModelProvider;

  private Provider<PlacesViewModelFactory> useCaseProvider;

  /**
   * Only Builder.build() calls this, after it has checked that componentParam is present and
   * supplied a default module.
   */
  private MapComponentImpl(AddressModule mapModuleParam, AppDependencies componentParam) {
    this.component = componentParam;
    initialize(mapModuleParam, componentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider objects it receives when it is created, so a provider field
   * must be assigned before any factory that takes it. For example, creating the Geocoder factory
   * before contextProvider is set would give it null, and its first get() would then throw.
   */
  private void initialize(final AddressModule mapModuleParam,
      final AppDependencies componentParam) {
    this.contextProvider = new ContextProvider(componentParam);
    this.retrofitProvider = new ApiServiceProvider(componentParam);
    // DoubleCheck caches the first result, so HomeDeliveryApi and LocationApi each read
    // retrofitProvider at most once. Both of them take their Retrofit from the same component
    // getter.
    this.homeDeliveryApiProvider = DoubleCheck.provider(ProvideLocalSourceFactory.create(mapModuleParam, retrofitProvider));
    this.locationApiProvider = DoubleCheck.provider(ProvideRemoteDataSourceFactory.create(mapModuleParam, retrofitProvider));
    this.geocoderProvider = DoubleCheck.provider(ProvideGeocoderFactory.create(mapModuleParam, contextProvider));
    this.preferencesProvider = new PreferencesProvider(componentParam);
    this.gsonProvider = new GsonProvider(componentParam);
    // This needs five inputs: three cached module values plus the preferences and Gson, which are
    // forwarded from the component.
    this.geoRepositoryProvider = DoubleCheck.provider(ProvideGeoRepositoryFactory.create(mapModuleParam, homeDeliveryApiProvider, locationApiProvider, geocoderProvider, preferencesProvider, gsonProvider));
    this.dataSourceProvider = DoubleCheck.provider(ProvideRemoteSourceFactory.create(mapModuleParam, contextProvider));
    this.locationSourceProvider = DoubleCheck.provider(ProvideLocationSourceFactory.create(mapModuleParam));
    // interactorProvider is typed AddressLocalSource and is built from the two AddressRepository
    // providers created just above.
    this.interactorProvider = DoubleCheck.provider(ProvideInteractorFactory.create(mapModuleParam, dataSourceProvider, locationSourceProvider));
    // CoreProvider hands over the result of getApiService() as the SchedulerProvider, and the view
    // model factory is its only consumer here.
    this.coreProvider = new CoreProvider(componentParam);
    // Because this is cached, the view model and the use-case factory below receive the same
    // io.reactivex.disposables.CompositeDisposable instance.
    this.disposableProvider = DoubleCheck.provider(ProvideDisposableFactory.create(mapModuleParam));
    this.viewModelProvider = DoubleCheck.provider(ProvideViewModelFactory.create(mapModuleParam, contextProvider, geoRepositoryProvider, interactorProvider, coreProvider, disposableProvider));
    // Because this is cached, every MapActivity injected through this component receives the same
    // PlacesViewModelFactory.
    this.useCaseProvider = DoubleCheck.provider(ProvideUseCaseFactory.create(mapModuleParam, viewModelProvider, disposableProvider));
  }

  /**
   * The first useCaseProvider.get() builds the whole chain: use case, view model, remote and local
   * sources, APIs, then Retrofit. A null from any module method or component getter along that
   * chain therefore surfaces here as a NullPointerException.
   */
  private MapActivity injectMapActivity(MapActivity instance) {
    MapInjector.injectPresenter(instance, useCaseProvider.get());
    // The location source is not cached. It is fetched from the component again on each injection
    // and rejected if it is null.
    MapInjector.injectUtils(instance, Preconditions.checkNotNull(component.getLocationSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MapActivity mapActivity) {
    injectMapActivity(mapActivity);
  }

  /**
   * Only the AppDependencies is required. The module falls back to a default instance.
   */
  public static final class Builder {
    private AddressModule mapModule;

    private AppDependencies component;

    private Builder() {
    }

    public MapActivityInjector build() {
      // If no module was set, a fresh AddressModule is created, so one is always present before
      // the constructor runs.
      if (mapModule == null) {
        this.mapModule = new AddressModule();
      }
      // Throws IllegalStateException when appComponent was never called, which stops a
      // half-configured component from being created.
      Preconditions.checkBuilderRequirement(component, AppDependencies.class);
      return new MapComponentImpl(mapModule, component);
    }

    public Builder appComponent(AppDependencies component) {
      // A null argument is rejected at once with NullPointerException rather than being deferred
      // to build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * This is read by the Geocoder, AddressRepository and view model factories. Each of those is
   * wrapped in DoubleCheck, so each one asks for the Context at most once.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppDependencies component;

    ContextProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies whatever getRetrofit() returns as retrofit2.Retrofit. A null from the component throws
   * NullPointerException.
   */
  private static class ApiServiceProvider implements Provider<retrofit2.Retrofit> {
    private final AppDependencies component;

    ApiServiceProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public retrofit2.Retrofit get() {
      return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<SharedPreferences> {
    private final AppDependencies component;

    PreferencesProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreProvider implements Provider<SchedulerProvider> {
    private final AppDependencies component;

    CoreProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

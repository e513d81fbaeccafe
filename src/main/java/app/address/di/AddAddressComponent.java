/*
 * Builds the object graph for the add-address screen and injects it into an AddAddressActivity.
 * Context, Retrofit, SharedPreferences, Gson and a SchedulerProvider are read from AppDependencies
 * through small uncached adapters. AddressModule turns these into a local source (a database plus
 * a delivery-location store) and a remote source (two Retrofit services, a Geocoder, preferences
 * and Gson). It also builds a CompositeDisposable, then an AddressRepository, and last an
 * AddAddressViewModelFactory. Every module-built object is cached per component by DoubleCheck, so
 * repeated attaches reuse one graph.
 */
package app.address.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import app.addaddress.repo.AddressLocalSource;
import app.addaddress.repo.AddressRemoteSource;
import app.addaddress.repo.AddressRepository;
import app.addaddress.viewmodel.AddAddressViewModelFactory;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import com.google.gson.Gson;
import com.symelor.address.add.view.AddAddressActivity;
import com.symelor.address.add.view.AddAddressInjector;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddAddressComponent implements AddAddressNavigator {
  private Provider<Context> contextProvider;

  /**
   * Two different types share the simple name AddressRepository, hence the qualified names. This
   * one is built from a Context through provideAddressDb.
   */
  private Provider<com.symelor.data.address.AddressRepository> databaseProvider;

  /**
   * Built by provideDeliveryLocationProvider, which takes no inputs.
   */
  private Provider<com.symelor.data.cart.AddressRepository> repositoryProvider;

  private Provider<AddressLocalSource> localSourceProvider;

  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private Provider<LocationApi> locationApiProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AddressRemoteSource> remoteSourceProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<AddAddressViewModelFactory> viewModelFactoryProvider;

  /**
   * Kept because injectActivity reads getLocationSource() directly on each attach instead of going
   * through a provider field.
   */
  private final AppDependencies appComponent;

  private AddAddressComponent(AddressModule addressModule, AppDependencies appComponent) {
    this.appComponent = appComponent;

    initialize(addressModule, appComponent);

  }

  public static AddAddressComponentBuilder newBuilder() {
    return new AddAddressComponentBuilder();
  }

  private void initialize(final AddressModule addressModule, final AppDependencies appComponent) {
    // Order matters: each create call captures the provider fields already set, so moving a line
    // above the ones it uses would pass null into a factory.
    this.contextProvider = new ContextProvider(appComponent);
    this.databaseProvider =
        DoubleCheck.provider(DatabaseFactory.create(addressModule, contextProvider));
    this.repositoryProvider =
        DoubleCheck.provider(CacheRepositoryFactory.create(addressModule));
    this.localSourceProvider =
        DoubleCheck.provider(CombinedRepositoryFactory.create(addressModule, databaseProvider, repositoryProvider));
    // Retrofit comes from getRetrofit(). Both web-service factories below share this adapter, and
    // since each service is cached, each reads it once.
    this.retrofitProvider = new ConfigurationProvider(appComponent);
    this.homeDeliveryApiProvider =
        DoubleCheck.provider(ApiRepositoryFactory.create(addressModule, retrofitProvider));
    this.locationApiProvider =
        DoubleCheck.provider(LocalStoreFactory.create(addressModule, retrofitProvider));
    // The Geocoder reuses the same Context adapter as the database.
    this.geocoderProvider =
        DoubleCheck.provider(GeocoderFactory.create(addressModule, contextProvider));
    this.preferencesProvider = new PreferencesProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.remoteSourceProvider =
        DoubleCheck.provider(AggregateServiceFactory.create(addressModule, homeDeliveryApiProvider, locationApiProvider, geocoderProvider, preferencesProvider, gsonProvider));
    // The SchedulerProvider is taken from getApiService() on AppDependencies.
    this.schedulerProvider = new NetworkInfoProvider(appComponent);
    // Scoped so the repository and the view-model factory share one io.reactivex.disposables.CompositeDisposable.
    this.disposableProvider =
        DoubleCheck.provider(ApiClientFactory.create(addressModule));
    // Building the repository pulls in the local source, the remote source and the scheduler. None
    // of them is created before this provider's first get().
    this.addressRepositoryProvider =
        DoubleCheck.provider(CoordinatorFactory.create(addressModule, contextProvider, localSourceProvider, remoteSourceProvider, schedulerProvider, disposableProvider));
    this.viewModelFactoryProvider =
        DoubleCheck.provider(FacadeFactory.create(addressModule, addressRepositoryProvider, disposableProvider));

  }

  private AddAddressActivity injectActivity(AddAddressActivity addAddressActivity) {
    // Resolving the view-model factory builds the whole graph on first attach; later attaches on the same
    // component reuse the cached instance.
    AddAddressInjector.injectPresenter(addAddressActivity, viewModelFactoryProvider.get());
    // The location source is read fresh from AppDependencies on every attach and is not cached. A
    // null here throws NullPointerException after the view-model factory has already been
    // injected.
    AddAddressInjector.injectUtils(addAddressActivity, Preconditions.checkNotNull(appComponent.getLocationSource(), "Cannot return null from a non-@Nullable component method"));

    return addAddressActivity;
  }

  @Override
  public void attachView(AddAddressActivity target) {
    injectActivity(target);
  }

  /**
   * Each adapter below forwards get() to one AppDependencies method with a null check and keeps no
   * cache, so every call reaches the component again.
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

  private static class ConfigurationProvider implements Provider<retrofit2.Retrofit> {
    private final AppDependencies component;

    ConfigurationProvider(AppDependencies component) {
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

  private static class NetworkInfoProvider implements Provider<SchedulerProvider> {
    private final AppDependencies component;

    NetworkInfoProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AddAddressComponentBuilder {
    private AddressModule addressModule;

    private AppDependencies appComponent;

    private AddAddressComponentBuilder() {
    }

    public AddAddressNavigator build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      // Throws IllegalStateException if setAppComponent was skipped, whereas a missing module is
      // replaced just above.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new AddAddressComponent(addressModule, appComponent);
    }

    public AddAddressComponentBuilder setAppComponent(AppDependencies appComponent) {
      // Rejects null at set time with NullPointerException, so the build-time check only catches a
      // setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

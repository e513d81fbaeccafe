/*
 * Builds the confirm-location object graph on top of an AppComponent and injects it into
 * ConfirmLocationFragment. The Builder collects the AppComponent and creates the module, and the
 * constructor wires every provider field once in initialize. Values owned by AppComponent come
 * through small adapter classes. Module-made objects come from factories wrapped in DoubleCheck,
 * so each is built once per ComponentImpl. Nothing is built until inject calls
 * viewModelFactoryProvider.get(), which pulls the chain lazily.
 */
package app.confirmlocation.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;

import com.symelor.core.utils.LocationFacade;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.cart.AddressRepository;

import app.address.signup.AddressRemoteSource;
import app.address.signup.AddressSaver;
import app.address.signup.ConfirmLocationRepository;
import app.location.confirm.ConfirmLocationFragment;
import app.location.confirm.FieldSetters;
import app.viewmodel.ViewModelFactory;
import app.di.AppComponent;
import app.network.SchedulerProvider;

public final class ComponentImpl implements ConfirmLocationComponent {
	
	/**
	 * Kept for injectMembers, which reads the LocationFacade from it on every inject call. The
	 * adapter classes hold their own reference.
	 */
	private final AppComponent component;

	public static Builder builder() {
		return new Builder();
	}
	
	/**
	 * Private, so instances come only from Builder.build. initialize must run here before inject
	 * can be called, since every provider field starts out null.
	 */
	private ComponentImpl(ConfirmLocationModule confirmLocationModule, AppComponent appComponent) {
	
	    this.component = appComponent;
	    initialize(confirmLocationModule, appComponent);
	
	}

	public static final class Builder {
	
	    private ConfirmLocationModule confirmLocationModule;
	
	    private AppComponent appComponent;
	
	
	    private Builder() {
	
	
	    }


	
	    /**
	     * A null argument throws NullPointerException at once, and calling this again replaces the
	     * earlier AppComponent.
	     */
	    public Builder setComponent(AppComponent appComponent) {
	        dagger.internal.Preconditions.checkNotNull(appComponent);
	        this.appComponent = appComponent;
	        return this;
	    }
	
	    public ConfirmLocationComponent build() {

			// setComponent is the Builder's only setter, so this branch runs on every build and
			// each ComponentImpl gets its own new module.
			if (confirmLocationModule == null) {
	        this.confirmLocationModule = new ConfirmLocationModule();
			}

	        // Throws IllegalStateException if setComponent was never called, and this happens
	        // before any provider is created.
	        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
	        return new ComponentImpl(confirmLocationModule, appComponent);
	    }
	
	}
	
	/**
	 * Each provider field is assigned exactly once, in initialize, and is only read afterward.
	 */
	private javax.inject.Provider<Context> contextProvider;
	
	private javax.inject.Provider<AddressRepository> addressRepositoryProvider;
	
	private javax.inject.Provider<ShortAddressLocalSource> localSourceProvider;
	
	private javax.inject.Provider<AddressSaver> addressSaverProvider;
	
	private javax.inject.Provider<Geocoder> geocoderProvider;
	
	private javax.inject.Provider<Gson> gsonProvider;
	
	private javax.inject.Provider<SharedPreferences> preferencesProvider;
	
	private javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
	
	private javax.inject.Provider<LocationApi> locationApiProvider;
	
	private javax.inject.Provider<AddressRemoteSource> remoteSourceProvider;
	
	private javax.inject.Provider<SchedulerProvider> schedulerProvider;
	
	private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;
	
	private javax.inject.Provider<ConfirmLocationRepository> repositoryProvider;
	
	private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;
	
	/**
	 * The order of these assignments matters. Each factory is handed provider fields assigned
	 * above it, so moving a line ahead of its inputs would pass null. For example,
	 * addressSaverProvider needs the two source providers set just before it, and repositoryProvider
	 * needs five earlier fields.
	 */
	private void initialize(final ConfirmLocationModule confirmLocationModule, AppComponent appComponent) {
	  // The adapter providers for Context, Gson, SharedPreferences, Retrofit and SchedulerProvider
	  // are not wrapped in dagger.internal.DoubleCheck.provider. They query AppComponent on every get(); only the module-backed
	  // factories are wrapped.
	  this.contextProvider = new ContextProvider(appComponent);
	  // DoubleCheck memoizes its value. The first get() builds it and later calls return that same
	  // instance, and even a concurrent first call still yields one object.
	  this.addressRepositoryProvider = dagger.internal.DoubleCheck.provider(RemoteSourceFactory.create(confirmLocationModule));
	  this.localSourceProvider = dagger.internal.DoubleCheck.provider(ContextDataSourceFactory.create(confirmLocationModule, contextProvider));
	  this.addressSaverProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(confirmLocationModule, addressRepositoryProvider, localSourceProvider));
	  this.geocoderProvider = dagger.internal.DoubleCheck.provider(GeocoderFactory.create(confirmLocationModule, contextProvider));
	  this.gsonProvider = new GsonProvider(appComponent);
	  this.preferencesProvider = new PreferencesProvider(appComponent);
	  this.retrofitProvider = new RetrofitProvider(appComponent);
	  this.locationApiProvider = dagger.internal.DoubleCheck.provider(OwnerDataSourceFactory.create(confirmLocationModule, retrofitProvider));
	  this.remoteSourceProvider = dagger.internal.DoubleCheck.provider(PreferencesRepositoryFactory.create(confirmLocationModule, geocoderProvider, gsonProvider, preferencesProvider, locationApiProvider));
	  this.schedulerProvider = new SchedulerProviderSource(appComponent);
	  // busProvider is a single field shared by repositoryProvider and viewModelFactoryProvider, so both are
	  // fed from the same provider.
	  this.busProvider = dagger.internal.DoubleCheck.provider(BusProviderFactory.create(confirmLocationModule));
	  this.repositoryProvider = dagger.internal.DoubleCheck.provider(UseCaseFactory.create(confirmLocationModule, contextProvider, addressSaverProvider, remoteSourceProvider, schedulerProvider, busProvider));
	  // On the first get(), PresenterFactory asks repositoryProvider, and its UseCaseFactory pulls
	  // the inputs in this order: context, then addressSaverProvider (which builds the address
	  // repository and local source), then remoteSourceProvider (Geocoder, Gson, preferences, and
	  // the location API via Retrofit), then the scheduler, then busProvider. PresenterFactory
	  // then calls busProvider.get() again and gets the disposable already built.
	  this.viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(confirmLocationModule, repositoryProvider, busProvider));
	}
	
	/**
	 * The LocationFacade from AppComponent is set first. Then viewModelFactoryProvider.get() supplies the
	 * ViewModelFactory, pulling its whole dependency chain on first use.
	 */
	private ConfirmLocationFragment injectMembers(ConfirmLocationFragment instance) {
	  LocationFacade utils = component.getUtils();
	  dagger.internal.Preconditions.checkNotNull(utils, "Cannot return null from a non-@Nullable component method");
	  FieldSetters.setCore(instance, utils);
	  // viewModelFactoryProvider is memoized, so every fragment injected through one ComponentImpl
	  // gets the same ViewModelFactory. setCore runs first, so if this chain throws, the core
	  // field is already set.
	  FieldSetters.setNetwork(instance, viewModelFactoryProvider.get());
	  return instance;
	}
	
	@Override
	public void inject(ConfirmLocationFragment to) {
	  injectMembers(to);
	}
	
	/**
	 * A null from AppComponent throws NullPointerException with the given message, so factories
	 * that take a Context never see null. The four adapters below follow the same pattern for
	 * their own types.
	 */
	private static class ContextProvider implements javax.inject.Provider<Context> {
	  private final AppComponent component;
	
	  ContextProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public Context get() {
	    Context instance = component.getContext();
	    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	/**
	 * Adapts getGson, and its provider is handed only to PreferencesRepositoryFactory.
	 */
	private static class GsonProvider implements javax.inject.Provider<Gson> {
	  private final AppComponent component;
	
	  GsonProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public Gson get() {
	    Gson instance = component.getGson();
	    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	/**
	 * Adapts getPreferences, and its provider is passed only to PreferencesRepositoryFactory.
	 */
	private static class PreferencesProvider implements javax.inject.Provider<SharedPreferences> {
	  private final AppComponent component;
	
	  PreferencesProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public SharedPreferences get() {
	    SharedPreferences instance = component.getPreferences();
	    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	/**
	 * Adapts getRetrofit. It is read only by the memoized locationApiProvider, which calls it
	 * until the first successful build.
	 */
	private static class RetrofitProvider implements javax.inject.Provider<retrofit2.Retrofit> {
	  private final AppComponent component;
	
	  RetrofitProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public retrofit2.Retrofit get() {
	    retrofit2.Retrofit instance = component.getRetrofit();
	    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	/**
	 * Adapts getSchedulerProvider, and its provider is handed only to UseCaseFactory.
	 */
	private static class SchedulerProviderSource implements javax.inject.Provider<SchedulerProvider> {
	  private final AppComponent component;
	
	  SchedulerProviderSource(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public SchedulerProvider get() {
	    SchedulerProvider instance = component.getSchedulerProvider();
	    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	

	

}

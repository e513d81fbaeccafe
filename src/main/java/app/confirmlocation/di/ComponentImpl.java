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

/**
 * Wires the confirm-location graph. App-wide objects come from AppComponent through the small
 * adapter classes below, and everything else comes from ConfirmLocationModule via this package's
 * factories.
 */
public final class ComponentImpl implements ConfirmLocationComponent {
	
	private final AppComponent component;

	public static Builder builder() {
		return new Builder();
	}
	
	/**
	 * Private, so instances come only from Builder.build(), which always supplies a module. The
	 * component is stored before initialize runs.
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


	
	    public Builder setComponent(AppComponent appComponent) {
	        dagger.internal.Preconditions.checkNotNull(appComponent);
	        this.appComponent = appComponent;
	        return this;
	    }
	
	    /**
	     * Builder has no module setter, so build() always creates a fresh ConfirmLocationModule.
	     * AppComponent has no default and must come through setComponent.
	     */
	    public ConfirmLocationComponent build() {

			if (confirmLocationModule == null) {
	        this.confirmLocationModule = new ConfirmLocationModule();
			}

	        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
	        return new ComponentImpl(confirmLocationModule, appComponent);
	    }
	
	}
	
	private javax.inject.Provider<Context> contextProvider;
	
	private javax.inject.Provider<AddressRepository> remoteSourceProvider;
	
	private javax.inject.Provider<ShortAddressLocalSource> localSourceProvider;
	
	private javax.inject.Provider<AddressSaver> repositoryProvider;
	
	private javax.inject.Provider<Geocoder> geocoderProvider;
	
	private javax.inject.Provider<Gson> gsonProvider;
	
	private javax.inject.Provider<SharedPreferences> preferencesProvider;
	
	private javax.inject.Provider<retrofit2.Retrofit> ownerProvider;
	
	private javax.inject.Provider<LocationApi> dataSourceProvider;
	
	private javax.inject.Provider<AddressRemoteSource> preferencesRepositoryProvider;
	
	private javax.inject.Provider<SchedulerProvider> networkProvider;
	
	private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;
	
	private javax.inject.Provider<ConfirmLocationRepository> useCaseProvider;
	
	private javax.inject.Provider<ViewModelFactory> presenterProvider;
	
	/**
	 * The order of these assignments matters. Each factory is handed provider fields assigned
	 * above it, so moving a line ahead of its inputs would pass null. For example,
	 * repositoryProvider needs the two source providers set just before it, and useCaseProvider
	 * needs five earlier fields.
	 */
	private void initialize(final ConfirmLocationModule confirmLocationModule, AppComponent appComponent) {
	  // The adapter providers for Context, Gson, SharedPreferences, owner and SchedulerProvider
	  // are not wrapped in dagger.internal.DoubleCheck.provider. They query AppComponent on every get(); only the module-backed
	  // factories are wrapped.
	  this.contextProvider = new ContextProvider(appComponent);
	  this.remoteSourceProvider = dagger.internal.DoubleCheck.provider(RemoteSourceFactory.create(confirmLocationModule));
	  this.localSourceProvider = dagger.internal.DoubleCheck.provider(ContextDataSourceFactory.create(confirmLocationModule, contextProvider));
	  this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(confirmLocationModule, remoteSourceProvider, localSourceProvider));
	  this.geocoderProvider = dagger.internal.DoubleCheck.provider(GeocoderFactory.create(confirmLocationModule, contextProvider));
	  this.gsonProvider = new GsonProvider(appComponent);
	  this.preferencesProvider = new PreferencesProvider(appComponent);
	  this.ownerProvider = new OwnerProvider(appComponent);
	  this.dataSourceProvider = dagger.internal.DoubleCheck.provider(OwnerDataSourceFactory.create(confirmLocationModule, ownerProvider));
	  this.preferencesRepositoryProvider = dagger.internal.DoubleCheck.provider(PreferencesRepositoryFactory.create(confirmLocationModule, geocoderProvider, gsonProvider, preferencesProvider, dataSourceProvider));
	  this.networkProvider = new NetworkProvider(appComponent);
	  // busProvider is a single field shared by useCaseProvider and presenterProvider, so both are
	  // fed from the same provider.
	  this.busProvider = dagger.internal.DoubleCheck.provider(BusProviderFactory.create(confirmLocationModule));
	  this.useCaseProvider = dagger.internal.DoubleCheck.provider(UseCaseFactory.create(confirmLocationModule, contextProvider, repositoryProvider, preferencesRepositoryProvider, networkProvider, busProvider));
	  this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(confirmLocationModule, useCaseProvider, busProvider));
	}
	
	/**
	 * The LocationFacade from AppComponent is set first. Then presenterProvider.get() supplies the
	 * ViewModelFactory, pulling its whole dependency chain on first use.
	 */
	private ConfirmLocationFragment injectMembers(ConfirmLocationFragment instance) {
	  LocationFacade utils = component.getUtils();
	  dagger.internal.Preconditions.checkNotNull(utils, "Cannot return null from a non-@Nullable component method");
	  FieldSetters.setCore(instance, utils);
	  FieldSetters.setNetwork(instance, presenterProvider.get());
	  return instance;
	}
	
	@Override
	public void inject(ConfirmLocationFragment to) {
	  injectMembers(to);
	}
	
	/**
	 * The adapters are static, so each holds only the AppComponent and not the enclosing
	 * ComponentImpl.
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
	
	private static class OwnerProvider implements javax.inject.Provider<retrofit2.Retrofit> {
	  private final AppComponent component;
	
	  OwnerProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public retrofit2.Retrofit get() {
	    // The owner dependency is whatever AppComponent.getRetrofit() returns.
	    retrofit2.Retrofit instance = component.getRetrofit();
	    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	private static class NetworkProvider implements javax.inject.Provider<SchedulerProvider> {
	  private final AppComponent component;
	
	  NetworkProvider(AppComponent component) {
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

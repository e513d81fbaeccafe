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
	        f.a.b.b(appComponent);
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

	        f.a.b.a(appComponent, AppComponent.class);
	        return new ComponentImpl(confirmLocationModule, appComponent);
	    }
	
	}
	
	private i.a.a<Context> contextProvider;
	
	private i.a.a<AddressRepository> remoteSourceProvider;
	
	private i.a.a<ShortAddressLocalSource> localSourceProvider;
	
	private i.a.a<AddressSaver> repositoryProvider;
	
	private i.a.a<Geocoder> geocoderProvider;
	
	private i.a.a<Gson> gsonProvider;
	
	private i.a.a<SharedPreferences> preferencesProvider;
	
	private i.a.a<o.l_2> ownerProvider;
	
	private i.a.a<LocationApi> dataSourceProvider;
	
	private i.a.a<AddressRemoteSource> preferencesRepositoryProvider;
	
	private i.a.a<SchedulerProvider> networkProvider;
	
	private i.a.a<h.a.y.b> busProvider;
	
	private i.a.a<ConfirmLocationRepository> useCaseProvider;
	
	private i.a.a<ViewModelFactory> presenterProvider;
	
	/**
	 * The order of these assignments matters. Each factory is handed provider fields assigned
	 * above it, so moving a line ahead of its inputs would pass null. For example,
	 * repositoryProvider needs the two source providers set just before it, and useCaseProvider
	 * needs five earlier fields.
	 */
	private void initialize(final ConfirmLocationModule confirmLocationModule, AppComponent appComponent) {
	  // The adapter providers for Context, Gson, SharedPreferences, owner and SchedulerProvider
	  // are not wrapped in f.a.a.a. They query AppComponent on every get(); only the module-backed
	  // factories are wrapped.
	  this.contextProvider = new ContextProvider(appComponent);
	  this.remoteSourceProvider = f.a.a.a(RemoteSourceFactory.create(confirmLocationModule));
	  this.localSourceProvider = f.a.a.a(ContextDataSourceFactory.create(confirmLocationModule, contextProvider));
	  this.repositoryProvider = f.a.a.a(RepositoryFactory.create(confirmLocationModule, remoteSourceProvider, localSourceProvider));
	  this.geocoderProvider = f.a.a.a(GeocoderFactory.create(confirmLocationModule, contextProvider));
	  this.gsonProvider = new GsonProvider(appComponent);
	  this.preferencesProvider = new PreferencesProvider(appComponent);
	  this.ownerProvider = new OwnerProvider(appComponent);
	  this.dataSourceProvider = f.a.a.a(OwnerDataSourceFactory.create(confirmLocationModule, ownerProvider));
	  this.preferencesRepositoryProvider = f.a.a.a(PreferencesRepositoryFactory.create(confirmLocationModule, geocoderProvider, gsonProvider, preferencesProvider, dataSourceProvider));
	  this.networkProvider = new NetworkProvider(appComponent);
	  // busProvider is a single field shared by useCaseProvider and presenterProvider, so both are
	  // fed from the same provider.
	  this.busProvider = f.a.a.a(BusProviderFactory.create(confirmLocationModule));
	  this.useCaseProvider = f.a.a.a(UseCaseFactory.create(confirmLocationModule, contextProvider, repositoryProvider, preferencesRepositoryProvider, networkProvider, busProvider));
	  this.presenterProvider = f.a.a.a(PresenterFactory.create(confirmLocationModule, useCaseProvider, busProvider));
	}
	
	/**
	 * The LocationFacade from AppComponent is set first. Then presenterProvider.get() supplies the
	 * ViewModelFactory, pulling its whole dependency chain on first use.
	 */
	private ConfirmLocationFragment injectMembers(ConfirmLocationFragment instance) {
	  LocationFacade utils = component.getUtils();
	  f.a.b.c(utils, "Cannot return null from a non-@Nullable component method");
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
	private static class ContextProvider implements i.a.a<Context> {
	  private final AppComponent component;
	
	  ContextProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public Context get() {
	    Context instance = component.getContext();
	    f.a.b.c(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	private static class GsonProvider implements i.a.a<Gson> {
	  private final AppComponent component;
	
	  GsonProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public Gson get() {
	    Gson instance = component.getGson();
	    f.a.b.c(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	private static class PreferencesProvider implements i.a.a<SharedPreferences> {
	  private final AppComponent component;
	
	  PreferencesProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public SharedPreferences get() {
	    SharedPreferences instance = component.getPreferences();
	    f.a.b.c(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	private static class OwnerProvider implements i.a.a<o.l_2> {
	  private final AppComponent component;
	
	  OwnerProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public o.l_2 get() {
	    // The owner dependency is whatever AppComponent.getRetrofit() returns.
	    o.l_2 instance = component.getRetrofit();
	    f.a.b.c(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	
	private static class NetworkProvider implements i.a.a<SchedulerProvider> {
	  private final AppComponent component;
	
	  NetworkProvider(AppComponent component) {
	    this.component = component;
	  }
	
	  @Override
	  public SchedulerProvider get() {
	    SchedulerProvider instance = component.getSchedulerProvider();
	    f.a.b.c(instance, "Cannot return null from a non-@Nullable component method");
	    return instance;
	  }
	}
	

	

}

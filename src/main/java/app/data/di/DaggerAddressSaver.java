/*
 * Builds the arrival fragment's objects from DataModule, taking the Context, Retrofit,
 * preferences, editor, scheduler provider and Gson from the given AppComponent, and hands the
 * fragment a view model factory. The builder collects the module and AppComponent, and the private
 * constructor runs initialize once. initialize chains providers from those shared objects up to
 * viewModelFactoryProvider, and accept() is the only later use of that chain. Of the providers
 * built here, only LocationSource is wrapped in DoubleCheck; the lambda providers call the module
 * or AppComponent again on every get().
 */
package app.data.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import app.data.inject.ArrivalFragment;
import app.data.inject.ProcessorInjector;
import app.data.repository2.LocationSource;
import app.data.repository2.RemoteSource;
import app.data.repository2.UserRepository;
import app.di.AppComponent;
import app.network.SchedulerProvider;
import arrival.viewmodel.ArrivalViewModelFactory;
import com.google.gson.Gson;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Hand-written counterpart of the generated component for {@link AddressSaver}: the arrival
 * screen's objects from {@link DataModule}, on the shared objects of the auth component.
 */
public final class DaggerAddressSaver implements AddressSaver {
  /**
   * Set once by initialize and read on every accept(); it is the end of the provider chain, so no
   * other provider needs to be kept after construction.
   */
  private Provider<ArrivalViewModelFactory> viewModelFactoryProvider;

  /**
   * Only build() reaches this, after it has filled in a module and checked that the AppComponent
   * is present.
   */
  private DaggerAddressSaver(DataModule module, AppComponent authComponent) {
    initialize(module, authComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are effectively final locals captured by lambdas, so each one can only refer to
   * providers declared above it; the compiler rejects any other order.
   */
  private void initialize(final DataModule module, final AppComponent authComponent) {
    // Order matters: each create() keeps the providers it is given.
    Provider<Context> contextProvider = () -> Preconditions.checkNotNull(authComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    // Each shared-object provider asks authComponent anew on every get() and turns a null reply
    // into a NullPointerException carrying the message, so a missing object fails where it is
    // first needed, not at build time.
    Provider<Retrofit> retrofitProvider = () -> Preconditions.checkNotNull(authComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    Provider<SharedPreferences> preferencesProvider = () -> Preconditions.checkNotNull(authComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    Provider<SharedPreferences.Editor> editorProvider = () -> Preconditions.checkNotNull(authComponent.getPreferencesEditor(), "Cannot return null from a non-@Nullable component method");
    Provider<SchedulerProvider> schedulerProvider = () -> Preconditions.checkNotNull(authComponent.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(authComponent.getGson(), "Cannot return null from a non-@Nullable component method");

    // Every get() calls provideCompositeDisposable again rather than returning a stored
    // disposable.
    Provider<CompositeDisposable> disposableProvider = module::provideCompositeDisposable;
    Provider<Geocoder> geocoderProvider = () -> module.provideGeocoder(contextProvider.get());
    Provider<LocationApi> locationApiProvider = () -> module.provideAddressWebService(retrofitProvider.get());
    Provider<AuthService> authServiceProvider = ServiceFactory.create(module, retrofitProvider);
    Provider<RemoteApi> remoteApiProvider = DataSourceFactory.create(module, retrofitProvider);
    Provider<MemberRepository> memberProvider = CacheFactory.create(module, contextProvider);
    Provider<ShortAddressLocalSource> shortAddressProvider = () -> module.provideShortAddressDb(contextProvider.get());
    Provider<DataHelper> dataHelperProvider = () -> module.provideDataHelper(contextProvider.get(), schedulerProvider.get(), editorProvider.get());
    // Each get() builds a new UserRepository, with a new delivery location provider from the
    // module and new short-address, member and data helper objects from the providers above.
    Provider<UserRepository> userRepositoryProvider = () -> module.provideUserRepository(
        module.provideDeliveryLocationProvider(), shortAddressProvider.get(), memberProvider.get(), dataHelperProvider.get());
    Provider<RemoteSource> remoteSourceProvider = ManagerFactory.create(module, contextProvider, geocoderProvider,
        gsonProvider, preferencesProvider, authServiceProvider, locationApiProvider, remoteApiProvider);
    // DoubleCheck runs ConfigFactory's provider on the first get() only and returns that same
    // LocationSource afterwards, so every reader of locationSourceProvider in this component
    // shares one instance.
    Provider<LocationSource> locationSourceProvider = DoubleCheck.provider(ConfigFactory.create(module, contextProvider,
        userRepositoryProvider, remoteSourceProvider, preferencesProvider, schedulerProvider, disposableProvider));
    this.viewModelFactoryProvider = ProcessorFactory.create(module, locationSourceProvider, disposableProvider);
  }

  @Override
  public void accept(ArrivalFragment fragment) {
    // Each call asks the factory provider again and passes the result, together with the fragment,
    // to ProcessorInjector; nothing is cached in this method.
    ProcessorInjector.injectProcessor(fragment, viewModelFactoryProvider.get());
  }

  public static final class Builder {
    private DataModule dataModule;

    private AppComponent authComponent;

    private Builder() {
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder authComponent(AppComponent authComponent) {
      this.authComponent = Preconditions.checkNotNull(authComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new DataModule; the AppComponent is required, and
     * checkBuilderRequirement throws IllegalStateException when it was never set.
     */
    public AddressSaver build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      Preconditions.checkBuilderRequirement(authComponent, AppComponent.class);
      return new DaggerAddressSaver(dataModule, authComponent);
    }
  }
}

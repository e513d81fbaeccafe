/*
 * Produces the view model factory for the change-location dialog and sets it on the fragment's
 * vmFactory field. A database-backed local source and a remote source built from two Retrofit
 * services, preferences and Gson go into the repository, together with core.getApiService() and
 * the disposable container. The repository and that container then make the factory.
 */
package app.modules.address.location.di;

import address.changelocation.ui.ChangeLocationDialogFragment;
import app.address.inject.AddressInjector;
import app.address.inject.AddressModule;
import app.address.repo.AddressLocalSource;
import app.address.repo.AddressRemoteSource;
import app.address.repo.AddressRepository;
import app.core.deps.AppDependencies;
import checkout.address.viewmodel.AddressViewModelFactory;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The change-location dialog's graph (AddressModule of app.address.inject) on the core
 * dependencies; one disposable container per component.
 */
public final class DaggerChangeLocationComponent implements AddressInjector {
  private final AppDependencies core;

  private Provider<AddressViewModelFactory> viewModelFactoryProvider;

  private DaggerChangeLocationComponent(AddressModule module, AppDependencies core) {
    this.core = core;
    initialize(module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AddressModule module) {
    // Cached per component: every repository and factory built here shares this first container,
    // even though they themselves are not cached.
    Provider<CompositeDisposable> compositeDisposableProvider = DoubleCheck.provider(module::provideCompositeDisposable);
    Provider<LocationApi> addressWebServiceProvider = () -> module.provideAddressWebService(core.getRetrofit());
    Provider<HomeDeliveryApi> homeDeliveryProvider = () -> module.provideHomeDeliveryWebService(core.getRetrofit());
    // The database comes from core.getContext(), read at call time with no null check in this
    // component.
    Provider<com.symelor.data.address.AddressRepository> addressDbpProvider = () -> module.provideAddressDbp(core.getContext());
    Provider<AddressLocalSource> localProvider = () -> module.provideAddressLocal(addressDbpProvider.get());
    Provider<AddressRemoteSource> remoteProvider = () -> module.provideAddressRemote(
        homeDeliveryProvider.get(), addressWebServiceProvider.get(), core.getPreferences(), core.getGson());
    // Unscoped, and the module takes the remote source before the local one; each get() rebuilds
    // both sources, the database object and both web services.
    Provider<AddressRepository> repositoryProvider = () -> module.provideAddressRepository(
        remoteProvider.get(), localProvider.get(), core.getApiService(), compositeDisposableProvider.get());
    // Each get() makes a new repository and factory, so every inject() call hands its fragment a
    // separate factory that still shares the cached container.
    this.viewModelFactoryProvider = () -> module.provideAddressController(
        repositoryProvider.get(), compositeDisposableProvider.get());
  }

  @Override
  public void inject(ChangeLocationDialogFragment target) {
    target.vmFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AddressModule addressModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder addressModule(AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder setAppComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddressInjector build() {
      if (addressModule == null) {
        // If no module was set, a new default AddressModule is used; the app dependencies remain
        // mandatory.
        this.addressModule = new AddressModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerChangeLocationComponent(addressModule, appComponent);
    }
  }
}

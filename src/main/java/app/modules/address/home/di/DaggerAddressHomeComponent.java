/*
 * Builds the view model factory for the saved-address list on each showAddressHome call and hands
 * it to the activity through AddressHomeInjector. Three database sources made from the context
 * form the local repository, and two Retrofit services with preferences and Gson form the remote
 * writer. Both join the delivery location, the schedulers and a disposable container in the
 * repository that the factory wraps. Only the delivery location provider is cached; every other
 * provider runs afresh on each get().
 */
package app.modules.address.home.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.address.home.view.AddressHomeActivity;
import com.symelor.address.home.view.AddressHomeInjector;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.api.HomeDeliveryApi;

import address.data.AddressRepository;
import address.data.AddressViewModel;
import address.data.AddressWriter;
import app.address.module.AddressHomeNavigator;
import app.address.module.AddressModule;
import app.address.viewmodel2.AddressViewModelFactory;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The saved-address list graph (AddressModule of app.address.module) on the core dependencies.
 * The module's providers are unscoped, so each get() makes a new object, as they say.
 */
public final class DaggerAddressHomeComponent implements AddressHomeNavigator {
  private final AppDependencies core;

  private Provider<AddressViewModelFactory> viewModelFactoryProvider;

  private DaggerAddressHomeComponent(AddressModule module, AppDependencies core) {
    this.core = core;
    initialize(module);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the context from core on every call and throws NullPointerException with this message if
   * it is null, so a missing context surfaces when a database provider runs.
   */
  private Context context() {
    return Preconditions.checkNotNull(core.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  private void initialize(final AddressModule module) {
    Provider<com.symelor.data.address.AddressRepository> addressDbProvider = () -> module.provideAddressDb(context());
    Provider<ShortAddressLocalSource> shortAddressDbProvider = () -> module.provideShortAddressDb(context());
    // DoubleCheck caches this one object for the component's life, so every repository built here
    // receives the same delivery location.
    Provider<com.symelor.data.cart.AddressRepository> deliveryLocationProvider = DoubleCheck.provider(module::provideDeliveryLocationProvider);
    Provider<com.symelor.data.repository.AddressRepository> fullAddressDbProvider = () -> module.provideFullAddressDb(context());
    Provider<AddressRepository> localProvider = () -> module.provideAddressLocalRepo(
        fullAddressDbProvider.get(), shortAddressDbProvider.get(), addressDbProvider.get());
    Provider<HomeDeliveryApi> homeDeliveryProvider = () -> module.provideHomeDeliveryWebService(core.getRetrofit());
    Provider<LocationApi> addressWebServiceProvider = () -> module.provideAddressWebService(core.getRetrofit());
    Provider<AddressWriter> remoteProvider = () -> module.provideAddressRemoteRepo(
        addressWebServiceProvider.get(), core.getPreferences(), core.getGson(), homeDeliveryProvider.get());
    // The scheduler source is core.getApiService(), read again on each get().
    Provider<SchedulerProvider> schedulerProvider = core::getApiService;
    // provideCompositeDisposable() is called directly, not through a provider, so the repository
    // and the factory each trigger their own module call for a container.
    Provider<AddressViewModel> repositoryProvider = () -> module.provideAddressRepo(context(), localProvider.get(),
        remoteProvider.get(), deliveryLocationProvider.get(), schedulerProvider.get(), module.provideCompositeDisposable());
    // Unscoped: each get() builds a new repository, new local and remote sources and three new
    // database objects before wrapping them in a new factory.
    this.viewModelFactoryProvider = () -> module.provideAddressViewModelFactory(
        repositoryProvider.get(), module.provideCompositeDisposable());
  }

  @Override
  public void showAddressHome(AddressHomeActivity activity) {
    // The factory is made here and not stored by the component, so two calls give two separate
    // object graphs.
    AddressHomeInjector.injectPresenter(activity, viewModelFactoryProvider.get());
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

    public AddressHomeNavigator build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerAddressHomeComponent(addressModule, appComponent);
    }
  }
}

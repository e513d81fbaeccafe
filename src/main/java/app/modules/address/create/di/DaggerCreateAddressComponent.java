/*
 * Turns a CreateAddressModule and the app's core dependencies into the view model factory that the
 * address form fragment receives on inject. Providers chain lazily: the database and delivery
 * location feed the local store, and two Retrofit services plus preferences and Gson feed the
 * remote store. Both stores feed the cached repository, which feeds the cached factory. Nothing is
 * built until the first inject(), and core getters are read only when a provider runs.
 */
package app.modules.address.create.di;

import com.symelor.address.createAddress.view.CreateAddressFragment;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;

import address.create.di.CreateAddressComponent;
import address.create.di.CreateAddressModule;
import address.edit.viewmodel.EditAddressViewModelFactory;
import app.address.data.AddressCreationSource;
import app.address.data.AddressLocalStore;
import app.address.data.AddressRemoteStore;
import app.core.deps.AppDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The address-details form's graph (CreateAddressModule) on the core dependencies; one disposable
 * container per component, shared by the repository and the view model factory.
 */
public final class DaggerCreateAddressComponent implements CreateAddressComponent {
  private final AppDependencies core;

  private Provider<EditAddressViewModelFactory> viewModelFactoryProvider;

  private DaggerCreateAddressComponent(CreateAddressModule module, AppDependencies core) {
    this.core = core;
    initialize(module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CreateAddressModule module) {
    // Cached with DoubleCheck, so every get() in this component returns the first container the
    // module made.
    Provider<CompositeDisposable> compositeDisposableProvider = DoubleCheck.provider(module::provideCompositeDisposable);
    // The database, delivery location, web service and store providers are unscoped, but they run
    // only while the cached repository is first built, so each runs once per component.
    Provider<com.symelor.data.address.AddressRepository> databaseProvider = () -> module.provideAddressDatabase(core.getContext());
    Provider<com.symelor.data.cart.AddressRepository> deliveryLocationProvider = module::provideDeliveryLocationProvider;
    Provider<AddressLocalStore> localProvider = () -> module.provideAddressLocalDataSource(
        databaseProvider.get(), deliveryLocationProvider.get());
    Provider<HomeDeliveryApi> homeDeliveryProvider = () -> module.provideHomeDeliveryWebService(core.getRetrofit());
    Provider<LocationApi> locationApiProvider = () -> module.provideAddressWebService(core.getRetrofit());
    Provider<AddressRemoteStore> remoteProvider = () -> module.provideAddressRemoteDataSource(
        homeDeliveryProvider.get(), locationApiProvider.get(), core.getPreferences(), core.getGson());
    // Cached, so the local and remote stores are created once, on the first get(), and later
    // factory or inject calls reuse this repository.
    Provider<AddressCreationSource> repositoryProvider = DoubleCheck.provider(() -> module.provideAddressRepository(
        core.getContext(), localProvider.get(), remoteProvider.get(), core.getApiService(), compositeDisposableProvider.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideCreateAddressPresenter(
        repositoryProvider.get(), compositeDisposableProvider.get()));
  }

  @Override
  public void inject(CreateAddressFragment fragment) {
    // The first call builds the whole chain; later calls on the same component hand each fragment
    // the same factory instance.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private CreateAddressModule createAddressModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder createAddressModule(CreateAddressModule module) {
      this.createAddressModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreateAddressComponent build() {
      if (createAddressModule == null) {
        // Without an explicit module, a fresh default CreateAddressModule is used.
        this.createAddressModule = new CreateAddressModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerCreateAddressComponent(createAddressModule, appComponent);
    }
  }
}

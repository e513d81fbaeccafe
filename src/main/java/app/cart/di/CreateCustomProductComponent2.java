/*
 * Wires the create-custom-product screen. A Builder takes the app-level AppDependencies, the
 * constructor builds a provider graph in initialize, and inject fills a
 * CreateCustomProductFragment with a SchedulerProvider and a ViewModelFactory. Module bindings are
 * wrapped in DoubleCheck, so each is created once per component on first use. Bindings from
 * AppDependencies go through small adapter providers that ask AppDependencies again on every
 * get().
 */
package app.cart.di;

import android.content.SharedPreferences;

import app.core.deps.AppDependencies;

import app.network.SchedulerProvider;

import app.product.repository.CartLocalDataSource;
import app.product.repository.CartRemoteDataSource;
import app.product.repository.CartRepository;

import app.product.viewmodel.ViewModelFactory;

import com.google.gson.Gson;

import com.melvito.cart.createCustomProduct.view.CreateCustomProductFragment;
import com.melvito.cart.createCustomProduct.view.CreateCustomProductFragmentInjector;

import com.symelor.data.api.HomeDeliveryApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
public final class CreateCustomProductComponent2 implements CreateCustomProductComponent {
  private Provider<CartLocalDataSource> localDataSource;

  private Provider<SharedPreferences> preferences;

  private Provider<Retrofit> network;

  private Provider<HomeDeliveryApi> api;

  private Provider<Gson> gson;

  private Provider<CartRemoteDataSource> remoteDataSource;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> disposable;

  private Provider<CartRepository> repository;

  private Provider<ViewModelFactory> viewModelFactory;

  private final AppDependencies component;

  private CreateCustomProductComponent2(CreateCustomProductModule createCustomProductModule,
      AppDependencies appDependencies) {
    // Stored before initialize runs; the adapters keep their own reference, but inject reads this
    // field.
    this.component = appDependencies;
    initialize(createCustomProductModule, appDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Module-provided bindings are wrapped in DoubleCheck so each is created once per component.
  @SuppressWarnings("unchecked")
  private void initialize(final CreateCustomProductModule createCustomProductModule,
      final AppDependencies appDependencies) {
    // Assignment order matters. A factory captures the provider field as it is at creation time,
    // so a field assigned later would be captured as null and fail on get(). For example,
    // api needs network, and repository needs localDataSource, remoteDataSource, schedulerProvider and
    // disposable.
    this.localDataSource = DoubleCheck.provider(CartStoreFactory.create(createCustomProductModule));
    this.preferences = new PreferencesProvider(appDependencies);
    this.network = new NetworkProvider(appDependencies);
    // network is an uncached adapter, so Retrofit is fetched from AppDependencies only when the
    // cached api is first built.
    this.api = DoubleCheck.provider(DataSourceFactory.create(createCustomProductModule, network));
    this.gson = new GsonProvider(appDependencies);
    this.remoteDataSource = DoubleCheck.provider(CartPreferencesFactory.create(createCustomProductModule, preferences, api, gson));
    this.schedulerProvider = new SchedulerProviderProvider(appDependencies);
    // Cached, so repository and viewModelFactory below share one io.reactivex.disposables.CompositeDisposable instance.
    this.disposable = DoubleCheck.provider(DisposableFactory.create(createCustomProductModule));
    this.repository = DoubleCheck.provider(CartCalculatorFactory.create(createCustomProductModule, localDataSource, remoteDataSource, schedulerProvider, disposable));
    this.viewModelFactory = DoubleCheck.provider(CartPresenterFactory.create(createCustomProductModule, repository, disposable));
  }

  private CreateCustomProductFragment injectCreateCustomProduct(
      CreateCustomProductFragment instance) {
    // The SchedulerProvider is read directly from AppDependencies.getApiService() rather than
    // through the schedulerProvider field. Both use the same call, and a null result throws here.
    CreateCustomProductFragmentInjector.injectSchedulerProvider(instance, Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method"));
    // The first call creates and caches the view model factory and its whole chain: data sources,
    // API, disposable and repository. Every later inject gets the same instance.
    CreateCustomProductFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  @Override
  public void inject(CreateCustomProductFragment fragment) {
    injectCreateCustomProduct(fragment);
  }

  public static final class Builder {
    private CreateCustomProductModule createCustomProductModule;

    private AppDependencies appDependencies;

    private Builder() {
    }

    /**
     * The Builder has no setter for the module, so a default CreateCustomProductModule is created
     * here.
     */
    public CreateCustomProductComponent build() {
      if (createCustomProductModule == null) {
        this.createCustomProductModule = new CreateCustomProductModule();
      }
      // Throws IllegalStateException if setComponent was never called, since every adapter
      // provider reads from AppDependencies.
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      return new CreateCustomProductComponent2(createCustomProductModule, appDependencies);
    }

    public Builder setComponent(AppDependencies appDependencies) {
      // Null is rejected at once with NullPointerException, not later at build.
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }
  }

  /**
   * Adapter with no caching: each get() calls getApiService() again and turns a null into
   * NullPointerException. The three adapters below follow the same pattern for Gson, Retrofit and
   * SharedPreferences.
   */
  private static class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final AppDependencies component;

    SchedulerProviderProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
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

  private static class NetworkProvider implements Provider<Retrofit> {
    private final AppDependencies component;

    NetworkProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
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
}

/*
 * Builds the cart home screen's object graph and injects a CartHomeFragment with a
 * HomeViewModelFactory. The Builder takes a required AppDependencies and a HomeModule, creating a
 * default module if none is held, and the constructor then wires every provider in initialize.
 * Values from AppDependencies pass through small adapter providers that query it on every get().
 * Module-built values are wrapped in DoubleCheck, so each is created once per component and shared
 * by everything that needs it. bindView is the only public way in, and it pulls the cached factory
 * into the fragment.
 */
package app.cart.home.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.cart.repository.CartRepository;
import app.cart.repository.LocalCartDataSource;
import app.cart.repository.RemoteCartDataSource;
import app.core.deps.AppDependencies;
import app.home.viewmodel.HomeViewModelFactory;
import app.network.SchedulerProvider;
import com.google.gson.Gson;
import com.melvito.cart.home.view.CartHomeFragment;
import com.melvito.cart.home.view.CartHomeViewInjector;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class HomeComponent implements HomeViewBinder {
  /**
   * Every provider field is assigned only in initialize, which the constructor runs, so none is
   * null once a component exists.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<PreferenceChangeNotifier>  utilsProvider;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<LocalCartDataSource> storeProvider;

  private Provider<Retrofit>  retrofitProvider;

  private Provider<HomeDeliveryApi> apiProvider;

  private Provider<Gson>  gsonProvider;

  private Provider<RemoteCartDataSource>  sourceProvider;

  private Provider<SchedulerProvider>  configProvider;

  private Provider<CartRepository> repositoryProvider;

  private Provider<HomeViewModelFactory> presenterProvider;

  /**
   * Callers must call setComponent on the returned Builder before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factories that capture it. Otherwise a factory would hold
   * null and fail on its first get(). For example, disposableProvider must exist before the store,
   * repository and presenter factories are created.
   */
  private void initialize(final HomeModule homeModule, final AppDependencies appDependencies) {
    // These adapters hold the AppDependencies and ask it again on each get(); they add no caching
    // of their own.
    this.contextProvider = new ContextProvider(appDependencies);
    this.preferencesProvider = new PreferencesProvider(appDependencies);
    this.utilsProvider = new UtilsProvider(appDependencies);
    // module-provided instances are created once per component
    this.disposableProvider = DoubleCheck.provider(ProvideCoreFactory.create(homeModule));
    // The same cached CompositeDisposable reaches the store, the repository and the presenter, so all three share
    // one instance.
    this.storeProvider = DoubleCheck.provider(ProvideCartStoreFactory.create(homeModule, preferencesProvider, utilsProvider, disposableProvider));
    this.retrofitProvider = new RetrofitProvider(appDependencies);
    this.apiProvider = DoubleCheck.provider(ProvideCartServiceFactory.create(homeModule, retrofitProvider));
    this.gsonProvider = new GsonProvider(appDependencies);
    // The remote data source reuses the cached api instance built just above, plus preferences and
    // Gson read from AppDependencies.
    this.sourceProvider = DoubleCheck.provider(ProvideCartLocalSourceFactory.create(homeModule, preferencesProvider, apiProvider, gsonProvider));
    this.configProvider = new ConfigProvider(appDependencies);
    this.repositoryProvider = DoubleCheck.provider(ProvideCartRepositoryFactory.create(homeModule, contextProvider, preferencesProvider, storeProvider, sourceProvider, configProvider, disposableProvider));
    this.presenterProvider = DoubleCheck.provider(ProvideCartPresenterFactory.create(homeModule, repositoryProvider, disposableProvider));
  }

  /**
   * Nothing is built until the first presenterProvider.get(). That call creates the repository,
   * which in turn creates the store, the api, the remote source and the CompositeDisposable, each
   * only once. A second bindView gets the same HomeViewModelFactory without rebuilding anything.
   */
  private CartHomeFragment injectView(CartHomeFragment viewInstance) {
    CartHomeViewInjector.injectViewModelFactory(viewInstance, presenterProvider.get());
    return viewInstance;
  }

  /**
   * Private, so instances come only from Builder.build, which guarantees a non-null
   * AppDependencies.
   */
  private HomeComponent(HomeModule homeModule, AppDependencies appDependencies) {
    initialize(homeModule, appDependencies);
  }

  @Override
  public void bindView(CartHomeFragment view) {
    injectView(view);
  }

  public static final class Builder {
    private HomeModule module;

    private AppDependencies component;

    private Builder() {
    }

    /**
     * Falls back to a new HomeModule when none is held, but AppDependencies has no default:
     * checkBuilderRequirement throws if setComponent was never called.
     */
    public HomeViewBinder build() {
      if (module == null){
        this.module = new HomeModule();
      }
      Preconditions.checkBuilderRequirement(component, AppDependencies.class);
      return new HomeComponent(module, component);
    }

    /**
     * A null argument throws NullPointerException right here rather than later at build; calling
     * this twice keeps the last value.
     */
    public Builder setComponent(AppDependencies local) {
      this.component = Preconditions.checkNotNull(local);
      return this;
    }
  }

  /**
   * Each get() calls getContext anew; a null result throws NullPointerException with the message
   * shown instead of reaching a factory.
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
   * Same pattern as ContextProvider, reading getPreferences on each call.
   */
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

  /**
   * Same pattern, reading getPrefsStore for the PreferenceChangeNotifier.
   */
  private static class UtilsProvider implements Provider<PreferenceChangeNotifier> {
    private final AppDependencies component;

    UtilsProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public PreferenceChangeNotifier get() {
      return Preconditions.checkNotNull(component.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading getRetrofit on each call.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppDependencies component;

    RetrofitProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, reading getGson on each call.
   */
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

  /**
   * Same pattern, but the SchedulerProvider value comes from getApiService.
   */
  private static class ConfigProvider implements Provider<SchedulerProvider> {
    private final AppDependencies component;

    ConfigProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

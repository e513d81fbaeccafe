/*
 * Builds the search screen's view model factory on first inject through a chain of cached
 * providers, each lambda asking for the ones it depends on. One CompositeDisposable per component
 * is handed to the local source, the repository and the factory alike, so all three hold the same
 * instance. inject also sets the activity's scheduler field from the API service of
 * AppDependencies.
 */
package app.homedelivery.di;

import app.cart.data5.HomeDeliveryRepository;
import app.cart.data5.LocalDataSource;
import app.cart.data5.RemoteDataSource;
import app.core.deps.AppDependencies;
import app.search.viewmodel.SearchViewModelFactory;
import com.symelor.homedelivery.search.view.SearchActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the product search screen from HomeDeliveryModule: the shared-preference and remote cart
 * sources, the search repository and its view model factory. Module-built objects are cached once
 * per component; values from AppDependencies are fetched again on every request.
 */
public final class DaggerSearchProductListComponent implements SearchComponent {
  /**
   * Message of the NullPointerException thrown when a provide method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * Kept as fields so the lambdas in initialize can read them when a provider first runs.
   */
  private final HomeDeliveryModule module;

  private final AppDependencies component;

  /**
   * Non-final because initialize, not the constructor body, assigns them.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<LocalDataSource> localProvider;

  private Provider<RemoteDataSource> remoteProvider;

  private Provider<HomeDeliveryRepository> repositoryProvider;

  private Provider<SearchViewModelFactory> viewModelFactoryProvider;

  private DaggerSearchProductListComponent(HomeDeliveryModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The preferences and prefs store come from AppDependencies when this lambda runs, which
    // DoubleCheck limits to the first request.
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocalDataSource(
        component.getPreferences(), component.getPrefsStore(), disposableProvider.get()), NOT_NULL));
    // The web service and location provider are built from the module inside the lambda and kept
    // only by the cached remote source.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(
        component.getPreferences(), module.provideWebService(component.getRetrofit()),
        module.provideLocationProvider(), component.getGson()), NOT_NULL));
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        component.getContext(), localProvider.get(), remoteProvider.get(), component.getApiService(),
        disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchActivity searchView) {
    searchView.vmf = viewModelFactoryProvider.get();
    // Not cached here: AppDependencies is asked again on every inject.
    searchView.scheduler = component.getApiService();
  }

  public static final class Builder {
    private HomeDeliveryModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchComponent build() {
      // No builder method sets module, so a new HomeDeliveryModule is made here for each build.
      if (module == null) {
        this.module = new HomeDeliveryModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerSearchProductListComponent(module, appComponent);
    }
  }
}

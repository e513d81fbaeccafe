/*
 * Injects ProductCategoryFragment with a CheckoutViewModelFactory whose chain runs from the
 * disposables through the local and remote data sources and the repository to the factory.
 * initialize() fills five DoubleCheck providers, so one CompositeDisposable reaches the local
 * source, the repository and the factory. The Builder demands AppDependencies and always creates a
 * new HomeDeliveryModule.
 */
package home.di;

import app.checkout.viewmodel2.CheckoutViewModelFactory;
import app.core.deps.AppDependencies;
import app.home.category.HomeDeliveryRepository;
import app.home.category.LocalDataSource;
import app.home.category.RemoteDataSource;
import com.symelor.homedelivery.category.view.ProductCategoryFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the product category screen from HomeDeliveryModule: the store-category sources, repository and
 * view model factory. Module-built objects are cached once per component.
 */
public final class DaggerCategoryComponent implements CategoryCallback {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final HomeDeliveryModule module;

  private final AppDependencies component;

  /**
   * These provider fields are not final because initialize() assigns them after the constructor
   * has stored module and component; each is set once.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<LocalDataSource> localProvider;

  private Provider<RemoteDataSource> remoteProvider;

  private Provider<HomeDeliveryRepository> repositoryProvider;

  private Provider<CheckoutViewModelFactory> viewModelFactoryProvider;

  private DaggerCategoryComponent(HomeDeliveryModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    // Must run after module and component are stored, since the lambdas read those fields whenever
    // they are first invoked.
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocalDataSource(component.getPreferences(), disposableProvider.get(), component.getPrefsStore()), NOT_NULL));
    // The web service and location provider are made inside this lambda, which DoubleCheck runs
    // only once.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(module.provideWebService(component.getRetrofit()), module.provideLocationProvider(), component.getPreferences(), component.getGson()), NOT_NULL));
    // The remote source is requested before the local one, so the first get() builds the remote
    // chain first.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(component.getContext(), remoteProvider.get(), localProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ProductCategoryFragment fragment) {
    // The fragment's vmf receives the shared factory; repeated injections reuse the same instance.
    fragment.vmf = viewModelFactoryProvider.get();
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

    /**
     * The Builder has no setter for module, so module is always null here and a new
     * HomeDeliveryModule is made.
     */
    public CategoryCallback build() {
      if (module == null) {
        this.module = new HomeDeliveryModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerCategoryComponent(module, appComponent);
    }
  }
}

/*
 * Gives ProductListFragment its view model factory plus a value from getApiService. The local
 * source is built from preferences. The remote source is built from preferences, a web service
 * made from Retrofit, a location provider and Gson. The repository reads both sources plus
 * context, device info and Gson, and the factory reads the repository. The repository and the
 * factory share one CompositeDisposable.
 */
package app.product.module;

import app.cart.presenter2.LocalDataSource;
import app.cart.presenter2.ProductRepository;
import app.cart.presenter2.RemoteDataSource;
import app.core.deps.AppDependencies;
import com.symelor.homedelivery.product.listing.view.ProductListFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import homedelivery.productlist.viewmodel.ProductListViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the product list of a category from ProductModule: the cart sources, the product repository and
 * its view model factory. Module-built objects are cached once per component.
 */
public final class DaggerProductListComponent implements ProductListingInjector {
  /**
   * Message checkNotNull uses when a module method returns null, so the failure surfaces at the
   * first get().
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final ProductModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<LocalDataSource> localProvider;

  private Provider<RemoteDataSource> remoteProvider;

  private Provider<ProductRepository> repositoryProvider;

  private Provider<ProductListViewModelFactory> viewModelFactoryProvider;

  private DaggerProductListComponent(ProductModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocalDataSource(component.getPreferences()), NOT_NULL));
    // The web service and the location provider are made inline and live only inside the remote
    // source.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(component.getPreferences(), module.provideWebService(component.getRetrofit()), module.provideLocationProvider(), component.getGson()), NOT_NULL));
    // The first get() here also builds the local source, the remote source and the disposable if
    // they are not built yet.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(component.getContext(), localProvider.get(), remoteProvider.get(), component.getApiService(), component.getPreferences(), component.getDeviceInfo(), component.getGson(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ProductListFragment fragment) {
    fragment.vmf = viewModelFactoryProvider.get();
    // scheduler is not cached by this component; getApiService() is called again on every inject.
    fragment.scheduler = component.getApiService();
  }

  public static final class Builder {
    private ProductModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * No setter for module exists, so a fresh ProductModule is always used. build() throws
     * IllegalStateException when appComponent is unset.
     */
    public ProductListingInjector build() {
      if (module == null) {
        this.module = new ProductModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerProductListComponent(module, appComponent);
    }
  }
}

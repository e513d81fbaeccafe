/*
 * Builds, for the products-by-tag fragment, one view model factory from ProductListModule and the
 * app-wide AppDependencies, and hands it over through inject(). The builder demands
 * AppDependencies and makes the module itself. The constructor then runs initialize(), which
 * chains five cached providers: a CompositeDisposable, the local and web cart sources, the cart
 * repository made from both, and the factory made from the repository. One CompositeDisposable is
 * passed to the local source, the repository and the factory alike.
 */
package app.homedelivery.productlist.di;

import app.cart4.CartLocalDataSource;
import app.cart4.CartRepository;
import app.cart4.ProductWebDataSource;
import app.core.deps.AppDependencies;
import app.homedelivery.badges.viewmodel.BadgesViewModelFactory;
import com.symelor.homedelivery.product.productlistbytag.view.ProductListByTagFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import homedelivery.productlist.di.ProductListComponent;
import homedelivery.productlist.di.ProductListModule;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the products-by-tag screen from ProductListModule: the cart sources, cart repository and the
 * view model factory. Module-built objects are cached once per component.
 */
public final class DaggerProductListByTagComponent implements ProductListComponent {
  /**
   * Message of the NullPointerException a provider throws when its module method returns null; the
   * check runs on the first get(), not when the component is built.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final ProductListModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<CartLocalDataSource> localProvider;

  private Provider<ProductWebDataSource> remoteProvider;

  private Provider<CartRepository> repositoryProvider;

  private Provider<BadgesViewModelFactory> viewModelFactoryProvider;

  private DaggerProductListByTagComponent(ProductListModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    // Must run in the constructor, because inject() reads viewModelFactoryProvider, which stays
    // null until initialize() has run.
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartLocalDataSource(component.getPreferences(), component.getPrefsStore(), disposableProvider.get()), NOT_NULL));
    // The web service is built inside this lambda and is not cached on its own, so it is made
    // once, when the remote source is first asked for.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartRemoteDataSource(component.getPreferences(), module.provideWebService(component.getRetrofit()), component.getGson()), NOT_NULL));
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartRepository(component.getContext(), localProvider.get(), component.getPreferences(), component.getDeviceInfo(), component.getGson(), remoteProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ProductListByTagFragment fragment) {
    // The first call builds the whole chain; later calls on the same component hand the same
    // factory to each fragment.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private ProductListModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProductListComponent build() {
      // Builder has no setter for the module, so this branch always runs and every component gets
      // a new ProductListModule.
      if (module == null) {
        this.module = new ProductListModule();
      }
      // Throws IllegalStateException when appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerProductListByTagComponent(module, appComponent);
    }
  }
}

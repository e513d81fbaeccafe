/*
 * Injects ProductListActivity with a ProductViewModelFactory that CartModule builds over a cart
 * repository. initialize() chains five DoubleCheck providers: disposables, local and remote cart
 * sources, repository, then factory. One CompositeDisposable is therefore shared by the local
 * source, the repository and the factory. AppDependencies supplies the preferences, prefs store,
 * Retrofit, Gson, device info and the scheduler (through getApiService).
 */
package homedelivery.cart.di;

import app.core.deps.AppDependencies;
import app.product.viewmodel2.ProductViewModelFactory;
import com.symelor.homedelivery.product.listing.view.ProductListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import homedelivery.cart.data.CartLocalDataSource;
import homedelivery.cart.data.CartRemoteDataSource;
import homedelivery.cart.data.CartRepository;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the product list screen's cart bar from CartModule: the cart sources, cart repository and the
 * product view model factory. Module-built objects are cached once per component.
 */
public final class DaggerProductListActivityComponent implements ProductListComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final CartModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<CartLocalDataSource> localProvider;

  private Provider<CartRemoteDataSource> remoteProvider;

  private Provider<CartRepository> repositoryProvider;

  private Provider<ProductViewModelFactory> viewModelFactoryProvider;

  private DaggerProductListActivityComponent(CartModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideDisposables(), NOT_NULL));
    // The arguments here are disposables, prefs store, then preferences, following CartModule's
    // provideLocalDataSource signature.
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocalDataSource(disposableProvider.get(), component.getPrefsStore(), component.getPreferences()), NOT_NULL));
    // The cart web service is made from Retrofit inside this lambda and is not kept in a field of
    // its own.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(module.provideWebService(component.getRetrofit()), component.getPreferences(), component.getGson()), NOT_NULL));
    // Besides the two sources, the repository takes device info and the preferences, read from
    // AppDependencies during its single build.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartRepository(localProvider.get(), remoteProvider.get(), component.getApiService(), component.getDeviceInfo(), disposableProvider.get(), component.getPreferences()), NOT_NULL));
    // The factory comes from provideCartUseCase, so the activity's factory and the repository
    // share the cached CompositeDisposable.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartUseCase(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ProductListActivity productListActivity) {
    // Sets vmf to the component's one factory; calling inject again hands out the same instance.
    productListActivity.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private CartModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * With no module setter, module is always null at this point and a new CartModule is created;
     * AppDependencies is required.
     */
    public ProductListComponent build() {
      if (module == null) {
        this.module = new CartModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerProductListActivityComponent(module, appComponent);
    }
  }
}

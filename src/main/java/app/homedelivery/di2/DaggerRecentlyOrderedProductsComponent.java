/*
 * Builds the recently ordered screen's view model factory on first bind through cached providers,
 * each lambda fetching the providers it needs. The cart repository receives the local source, the
 * remote source, several AppDependencies values and the component's single CompositeDisposable,
 * which the local source and the factory also receive.
 */
package app.homedelivery.di2;

import app.cart.data7.CartLocalSource;
import app.cart.data7.CartRemoteSource;
import app.cart.data7.CartRepository;
import app.cart.viewmodel4.ViewModelFactory;
import app.core.deps.AppDependencies;
import com.symelor.homedelivery.product.recentlyOrderedProducts.view.RecentlyOrderedProductsFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the recently ordered products screen from HomeDeliveryModule: the cart sources, repository and
 * view model factory. Module-built objects are cached once per component.
 */
public final class DaggerRecentlyOrderedProductsComponent implements RecentlyOrderedBinder {
  /**
   * Message of the NullPointerException thrown when a provide method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * Read by the provider lambdas when they first run, not at construction.
   */
  private final HomeDeliveryModule module;

  private final AppDependencies component;

  /**
   * Assigned in initialize, which the constructor calls once.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<CartLocalSource> localProvider;

  private Provider<CartRemoteSource> remoteProvider;

  private Provider<CartRepository> repositoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerRecentlyOrderedProductsComponent(HomeDeliveryModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The local source gets the same CompositeDisposable instance as the repository and the
    // factory.
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartLocalSource(component.getPreferences(), component.getPrefsStore(), disposableProvider.get()), NOT_NULL));
    // The web service and delivery location provider are made inside this lambda, so only the
    // cached remote source holds them.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartRemoteSource(component.getPreferences(), module.provideWebService(component.getRetrofit()), module.provideDeliveryLocationProvider(), component.getGson()), NOT_NULL));
    // The first request of the repository also builds the local and remote sources if they do not
    // exist yet.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartRepository(component.getContext(), localProvider.get(), remoteProvider.get(), component.getApiService(), component.getPreferences(), component.getDeviceInfo(), component.getGson(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bind(RecentlyOrderedProductsFragment fragment) {
    // Every bind hands over the same factory instance of this component.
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

    public RecentlyOrderedBinder build() {
      // No builder method sets module, so each build starts from a new HomeDeliveryModule.
      if (module == null) {
        this.module = new HomeDeliveryModule();
      }
      // Throws IllegalStateException if appComponent was not given.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerRecentlyOrderedProductsComponent(module, appComponent);
    }
  }
}

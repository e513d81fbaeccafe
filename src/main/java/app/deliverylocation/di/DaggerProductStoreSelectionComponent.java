/*
 * The builder takes the app-wide AppDependencies, and the constructor stores it with a
 * DeliveryLocationModule and calls initialize. inject() then pulls the view model factory through
 * the chain remote source, repository, factory. Each link is created on its first get() and kept
 * for the component's lifetime, and the repository and factory share one CompositeDisposable.
 */
package app.deliverylocation.di;

import app.cart.repository2.DeliveryLocationRemoteSource;
import app.cart.repository2.DeliveryLocationRepository;
import app.core.deps.AppDependencies;
import app.deliverylocation.domain.ViewModelFactory;
import com.symelor.homedelivery.productStoreSelection.view.ProductStoreSelectionBottomSheetFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the store selection sheet from DeliveryLocationModule: its remote source, repository and view
 * model factory. Module-built objects are cached once per component.
 */
public final class DaggerProductStoreSelectionComponent implements StoreSelectionInjector {
  /**
   * Message of the NullPointerException thrown when a module method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * Kept in fields so that the lambdas in initialize can read them when a provider is first asked,
   * well after the constructor has returned.
   */
  private final DeliveryLocationModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<DeliveryLocationRemoteSource> remoteProvider;

  private Provider<DeliveryLocationRepository> repositoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerProductStoreSelectionComponent(DeliveryLocationModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The delivery location provider and the web service are made inline from the module and
    // Retrofit, so they live only inside the one cached remote source.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteSource(module.provideDeliveryLocationProvider(), component.getPreferences(), module.provideWebService(component.getRetrofit()), component.getGson()), NOT_NULL));
    // Gets the same disposable as the factory below, because disposableProvider caches it.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(component.getContext(), remoteProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideInteractor(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ProductStoreSelectionBottomSheetFragment fragment) {
    // The first call builds the repository and remote source; later fragments get the same factory
    // instance.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private DeliveryLocationModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The builder has no setter for the module, so this always creates a new
     * DeliveryLocationModule; appComponent is required, and checkBuilderRequirement throws
     * IllegalStateException when it is missing.
     */
    public StoreSelectionInjector build() {
      if (module == null) {
        this.module = new DeliveryLocationModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerProductStoreSelectionComponent(module, appComponent);
    }
  }
}

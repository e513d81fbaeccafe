/*
 * Hands PopularProductFragment a view model factory built on a chain of lazy providers. The remote
 * source reads preferences, Gson and a web service made from Retrofit. The cart repository reads
 * that remote source and the shared CompositeDisposable. The factory reads the repository and the
 * same disposable. Nothing is built until inject first calls get().
 */
package app.popularproducts.di;

import app.cart3.CartView;
import app.cart3.RemoteDataSource;
import app.core.deps.AppDependencies;
import com.symelor.homedelivery.popularproducts.view.PopularProductFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import homedelivery.viewmodel.PreviouslyOrderedViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the popular products screen from PopularProductsModule: its remote source, cart presenter and
 * view model factory. Module-built objects are cached once per component.
 */
public final class DaggerPopularProductComponent implements PopularProductsComponent {
  /**
   * Used by checkNotNull so a module method that returns null fails with NullPointerException on
   * the first get().
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final PopularProductsModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<RemoteDataSource> remoteProvider;

  private Provider<CartView> repositoryProvider;

  private Provider<PreviouslyOrderedViewModelFactory> viewModelFactoryProvider;

  private DaggerPopularProductComponent(PopularProductsModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The web service is made inline from Retrofit and lives only inside the remote source.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(component.getPreferences(), module.provideWebService(component.getRetrofit()), component.getGson()), NOT_NULL));
    // This repository and the factory below share one CompositeDisposable instance.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartRepository(component.getContext(), remoteProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideOrdersViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PopularProductFragment fragment) {
    // The field named vmf receives the cached factory, the same instance on every inject.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private PopularProductsModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The Builder has no setter for module, so build() always creates a fresh
     * PopularProductsModule. appComponent must be set, or build() throws.
     */
    public PopularProductsComponent build() {
      if (module == null) {
        this.module = new PopularProductsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerPopularProductComponent(module, appComponent);
    }
  }
}

/*
 * Builds the product variant screen's graph. The builder requires AppDependencies and creates a
 * HomeModule. The constructor registers lazy cached providers: the session store and remote source
 * feed the repository, and the repository feeds the view model factory, with one
 * CompositeDisposable shared by the repository and the factory. onVariantSelected assigns the
 * fragment's factory, and the first call builds the whole chain.
 */
package app.selection.di;

import app.cart.data4.HomeRemoteSource;
import app.cart.data4.HomeRepository;
import app.cart.data4.SessionStore;
import app.cart.viewmodel2.CartViewModelFactory;
import app.core.deps.AppDependencies;
import com.symelor.homedelivery.productVariant.view.ProductVariantFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import e.h.h.selection.di.HomeModule;
import e.h.h.selection.di.ProductVariantCallback;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the product variant screen from the selection HomeModule: its session store, remote source,
 * repository and view model factory. Module-built objects are cached once per component.
 */
public final class DaggerProductVariantComponent implements ProductVariantCallback {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final HomeModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<SessionStore> sessionProvider;

  private Provider<HomeRemoteSource> remoteProvider;

  private Provider<HomeRepository> repositoryProvider;

  private Provider<CartViewModelFactory> viewModelFactoryProvider;

  private DaggerProductVariantComponent(HomeModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // Built from the app preferences and cached, so the repository receives this one instance.
    this.sessionProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideSessionStore(component.getPreferences()), NOT_NULL));
    // The web service and location provider are created inside this lambda, reach only the remote
    // source, and are built once because the result is cached.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteSource(component.getPreferences(), module.provideWebService(component.getRetrofit()), module.provideLocationProvider(), component.getGson()), NOT_NULL));
    // Receives the cached session, remote source and disposable. getContext and getApiService are
    // read from AppDependencies only at this single construction.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(component.getContext(), sessionProvider.get(), remoteProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    // Receives the same disposable as the repository, so both share one CompositeDisposable.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onVariantSelected(ProductVariantFragment fragment) {
    // Only the view model factory is assigned; the fragment receives nothing else from this
    // component, and every call gets the same cached factory.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private HomeModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      // A null argument fails here at once rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * No Builder method assigns module, so a new HomeModule is always made. A missing appComponent
     * makes checkBuilderRequirement throw IllegalStateException.
     */
    public ProductVariantCallback build() {
      if (module == null) {
        this.module = new HomeModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerProductVariantComponent(module, appComponent);
    }
  }
}

/*
 * Builds the product-offers fragment's view model factory lazily through cached providers, each
 * lambda asking for the ones it needs. The cart repository receives the context, local source,
 * preferences, remote source, API service and the component's single CompositeDisposable, and
 * provideCartPresenter turns repository and disposable into the factory.
 */
package app.homedelivery.offers.productoffers.di;

import app.cart.offers2.CartRepository;
import app.cart.offers2.LocalDataSource;
import app.cart.offers2.RemoteDataSource;
import app.core.deps.AppDependencies;
import app.viewmodel3.HomeDeliveryViewModelFactory;
import com.symelor.homedelivery.offers.productoffers.view.OfferHomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import e.h.h.t.a.di.HomeDeliveryModule;
import e.h.h.t.a.di.ProductOffersBinder;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires a store's product offers screen from the product-offers HomeDeliveryModule: the cart sources,
 * the offers presenter and its view model factory. Module-built objects are cached once per component.
 */
public final class DaggerOfferHomeComponent implements ProductOffersBinder {
  /**
   * Message of the NullPointerException thrown when a provide method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * This HomeDeliveryModule is the one imported from e.h.h.t.a.di; the lambdas read it when they
   * first run.
   */
  private final HomeDeliveryModule module;

  private final AppDependencies component;

  /**
   * Set by initialize right after the constructor stores module and component.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<LocalDataSource> localProvider;

  private Provider<RemoteDataSource> remoteProvider;

  private Provider<CartRepository> repositoryProvider;

  private Provider<HomeDeliveryViewModelFactory> viewModelFactoryProvider;

  private DaggerOfferHomeComponent(HomeDeliveryModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The same CompositeDisposable goes to this local source, the repository and the factory.
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocalDataSource(component.getPreferences(), component.getPrefsStore(), disposableProvider.get()), NOT_NULL));
    // Web service and location provider are made inside this lambda and held only by the cached
    // remote source.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(module.provideWebService(component.getRetrofit()), component.getPreferences(), component.getGson(), module.provideDeliveryLocationProvider()), NOT_NULL));
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartRepository(component.getContext(), localProvider.get(), component.getPreferences(), remoteProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    // The factory comes from provideCartPresenter; its first request also builds the repository
    // and both sources.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCartPresenter(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bind(OfferHomeFragment fragment) {
    // Each bind assigns the one cached factory of this component.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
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

    public ProductOffersBinder build() {
      // The builder offers no setter for module, so build always makes a fresh one.
      if (module == null) {
        this.module = new HomeDeliveryModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerOfferHomeComponent(module, appComponent);
    }
  }
}

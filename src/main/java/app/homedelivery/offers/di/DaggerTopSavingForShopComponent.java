/*
 * Builds the shop top-savings fragment's view model factory on first request through cached
 * providers, each lambda pulling the providers it depends on. The offers repository gets the
 * context, local source, preferences, remote source, API service and the component's one
 * CompositeDisposable, which the local source and the factory receive too.
 */
package app.homedelivery.offers.di;

import app.cart.remote.OffersLocalDataSource;
import app.cart.remote.OffersRemoteDataSource;
import app.cart.remote.OffersRepository;
import app.core.deps.AppDependencies;
import app.home.viewmodel2.HomeViewModelFactory;
import com.symelor.homedelivery.offers.topSavingOfferForShop.view.TopSavingOfferForShopFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the top savings screen of a shop from OffersModule: the offers sources, repository and view
 * model factory. Module-built objects are cached once per component.
 */
public final class DaggerTopSavingForShopComponent implements TopSavingOfferListener {
  /**
   * Message of the NullPointerException thrown when a provide method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * Used by the provider lambdas only when they first run.
   */
  private final OffersModule module;

  private final AppDependencies component;

  /**
   * Left unset until initialize runs from the constructor.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<OffersLocalDataSource> localProvider;

  private Provider<OffersRemoteDataSource> remoteProvider;

  private Provider<OffersRepository> repositoryProvider;

  private Provider<HomeViewModelFactory> viewModelFactoryProvider;

  private DaggerTopSavingForShopComponent(OffersModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The same CompositeDisposable instance also goes to the repository and the factory.
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocalDataSource(component.getPreferences(), component.getPrefsStore(), disposableProvider.get()), NOT_NULL));
    // Web service and location provider are built here and held only by the cached remote source.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(module.provideWebService(component.getRetrofit()), component.getPreferences(), component.getGson(), module.provideDeliveryLocationProvider()), NOT_NULL));
    // Its first request triggers the local and remote providers if they have not run yet.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideOffersRepository(component.getContext(), localProvider.get(), component.getPreferences(), remoteProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onFragmentReady(TopSavingOfferForShopFragment fragment) {
    // The first call builds the whole chain; later calls hand over the same factory.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private OffersModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TopSavingOfferListener build() {
      // module is never set by the builder, so a new OffersModule is made for every build.
      if (module == null) {
        this.module = new OffersModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerTopSavingForShopComponent(module, appComponent);
    }
  }
}

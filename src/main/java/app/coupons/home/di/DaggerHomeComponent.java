/*
 * Gives CouponHomeFragment a ScratchCardViewModelFactory built on first use. Builder.build
 * requires AppDependencies and creates a new HomeModule. The constructor chains four cached
 * providers: the disposable, the remote source, the repository and the factory. inject pulls the
 * factory, which pulls the repository, which pulls the remote source. The repository and the
 * factory receive the same CompositeDisposable.
 */
package app.coupons.home.di;

import app.cart.data.CouponRemoteDataSource;
import app.cart.data.CouponRepository;
import app.core.deps.AppDependencies;
import com.melvito.coupons.home.view.CouponHomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import scratchcard.viewmodel.ScratchCardViewModelFactory;

/**
 * The HomeComponent of the coupon home screen, written by hand from HomeModule. Module-built
 * objects are cached once per component; values from AppDependencies are fetched again on every
 * request.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Message of the NullPointerException thrown when a HomeModule method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CouponRemoteDataSource> remoteProvider;

  private final Provider<CouponRepository> repositoryProvider;

  private final Provider<ScratchCardViewModelFactory> viewModelFactoryProvider;

  private DaggerHomeComponent(final HomeModule module, final AppDependencies component) {
    // Cached, so the repository and the view model factory of one component hold the same
    // CompositeDisposable.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // Both web services are built inside this lambda, so each runs once per component. getRetrofit
    // is called separately for each of them.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemote(
        module.provideHomeDeliveryWebService(component.getRetrofit()), module.provideOffersWebService(component.getRetrofit()),
        component.getPreferences(), component.getGson()), NOT_NULL));
    // getPreferences is called again here and not shared with the remote source's call; whether
    // the two calls give the same object depends on AppDependencies.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        remoteProvider.get(), component.getApiService(), component.getPreferences(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CouponHomeFragment fragment) {
    // The first inject builds the whole chain. Later injects from this component reuse the same
    // factory.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies coreComponent;

    private Builder() {
    }

    public Builder coreComponent(AppDependencies coreComponent) {
      // A null argument throws NullPointerException here, before build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException when coreComponent was never set.
      Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
      return new DaggerHomeComponent(new HomeModule(), coreComponent);
    }
  }
}

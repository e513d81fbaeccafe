/*
 * Gives ShopCouponOfferFragment a ShopViewModelFactory built on first use. Builder.build requires
 * AppDependencies and creates a new OffersModule. The constructor chains four cached providers:
 * the disposable, the remote source, the repository and the factory. inject pulls the factory,
 * which pulls the repository, which pulls the remote source. The repository and the factory share
 * one CompositeDisposable, and unlike the coupon home graph, the repository also takes a Context.
 */
package app.coupons.offers.di;

import app.core.deps.AppDependencies;
import app.coupons.offers.data.CouponRemoteSource;
import app.coupons.offers.data.OffersRepository;
import com.melvito.offers.shopcouponoffers.view.ShopCouponOfferFragment;
import coupon.shop.viewmodel.ShopViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the "shops where this coupon applies" screen from OffersModule. Module-built objects are
 * cached once per component; values from AppDependencies are fetched again on every request.
 */
public final class DaggerShopCouponOfferComponent implements OffersComponent {
  /**
   * Message of the NullPointerException thrown when an OffersModule method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * Cached, so the repository and the factory from one component get the same CompositeDisposable.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CouponRemoteSource> remoteProvider;

  private final Provider<OffersRepository> repositoryProvider;

  private final Provider<ShopViewModelFactory> viewModelFactoryProvider;

  private DaggerShopCouponOfferComponent(final OffersModule module, final AppDependencies component) {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The web service is built inline from Retrofit, so it exists only inside the cached remote
    // source and is made once per component.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemote(
        component.getPreferences(), module.provideWebService(component.getRetrofit()), component.getGson()), NOT_NULL));
    // getContext, getApiService and getPreferences are read at the first get(); later requests
    // reuse this repository without reading them again.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        component.getContext(), remoteProvider.get(), component.getApiService(), component.getPreferences(),
        disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShopCouponOfferFragment shopCouponFragment) {
    // The same factory instance is assigned on every inject from this component.
    shopCouponFragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here instead of at build.
     */
    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OffersComponent build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      // Each build gives its component its own OffersModule instance.
      return new DaggerShopCouponOfferComponent(new OffersModule(), appComponent);
    }
  }
}

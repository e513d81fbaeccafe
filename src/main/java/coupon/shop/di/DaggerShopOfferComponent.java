/*
 * The builder takes the app's dependencies and builds a component around a fresh CouponModule; the
 * constructor only registers lazy providers, and the first onShopSelected call pulls the chain of
 * view model factory, repository, remote source and three Retrofit APIs, then writes the factory
 * into the fragment's vmf.
 */
package coupon.shop.di;

import app.cart.offers.CouponRepository;
import app.cart.offers.OffersRemoteSource;
import app.core.deps.AppDependencies;
import app.favourite.viewmodel.ViewModelFactory;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.offers.OffersApi;
import com.symelor.data.store.api.StoreApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import obvenex.ui.StoreOfferFragment;

/**
 * Wires the shop offers tab (StoreOfferFragment) from CouponModule. Module-built objects are
 * cached once per component, so the repository and the view model factory share one
 * CompositeDisposable; values from AppDependencies are fetched again on every request.
 */
public final class DaggerShopOfferComponent implements ShopSelectionListener {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<HomeDeliveryApi> webServiceProvider;

  private final Provider<StoreApi> storesWebServiceProvider;

  private final Provider<OffersApi> offersWebServiceProvider;

  private final Provider<OffersRemoteSource> remoteProvider;

  private final Provider<CouponRepository> repositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerShopOfferComponent(final CouponModule module, final AppDependencies component) {
    // Fields are assigned in dependency order because Java rejects a lambda that reads a blank
    // final field by simple name before that field is assigned. A null from any module method
    // throws NullPointerException carrying NOT_NULL.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.webServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideHomeDeliveryWebService(component.getRetrofit()), NOT_NULL));
    this.storesWebServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideStoresWebService(component.getRetrofit()), NOT_NULL));
    this.offersWebServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideOffersWebService(component.getRetrofit()), NOT_NULL));
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(
        component.getPreferences(), webServiceProvider.get(), storesWebServiceProvider.get(), component.getGson(),
        offersWebServiceProvider.get()), NOT_NULL));
    // Asking for the repository first builds remoteProvider and with it the three API services, so
    // a failure in any of them surfaces from this get.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        component.getContext(), remoteProvider.get(), component.getApiService(), component.getGson(), component.getPreferences(),
        component.getDeviceInfo(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideCouponUseCase(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onShopSelected(StoreOfferFragment fragment) {
    // Later calls, even for another fragment, hand out the same cached factory.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      // A null dependency fails here with NullPointerException rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ShopSelectionListener build() {
      // Throws IllegalStateException when appComponent was never set; each build makes a new
      // component with its own caches.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerShopOfferComponent(new CouponModule(), appComponent);
    }
  }
}

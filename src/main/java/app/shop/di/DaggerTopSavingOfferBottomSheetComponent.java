/*
 * Builds the top-saving offer sheet's graph. The builder requires AppDependencies and always
 * passes a fresh ShopModule. The constructor creates cached providers that chain the web service
 * into the CartService, the CartService into the CartSession, and the CartSession into the
 * OffersViewModelFactory, with one CompositeDisposable shared by the last two. show assigns the
 * fragment's factory, and the first call builds the chain.
 */
package app.shop.di;

import app.cart.data2.CartService;
import app.cart.data2.CartSession;
import app.core.deps.AppDependencies;
import com.melvito.offers.topSavingOfferBottomSheet.view.TopSavingOfferBottomSheetFragment;
import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import offers.viewmodel.OffersViewModelFactory;

/**
 * Wires the top-saving offer sheet from ShopModule. Every binding is ShopTabScope, so each is
 * cached once per component; values from AppDependencies are fetched again on every request.
 */
public final class DaggerTopSavingOfferBottomSheetComponent implements OfferSheetListener {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * The providers are final and assigned in the constructor. The module and AppDependencies are
   * not kept as fields; the lambdas capture them instead.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<HomeDeliveryApi> webServiceProvider;

  private final Provider<CartService> remoteProvider;

  private final Provider<CartSession> repositoryProvider;

  private final Provider<OffersViewModelFactory> viewModelFactoryProvider;

  private DaggerTopSavingOfferBottomSheetComponent(final ShopModule module, final AppDependencies component) {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The web service has its own cached provider, which the remote store reads on first use.
    this.webServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideWebService(component.getRetrofit()), NOT_NULL));
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteStore(
        module.provideDeliveryLocationProvider(), component.getPreferences(), webServiceProvider.get(), component.getGson()), NOT_NULL));
    // The local store is built inside this lambda, so it is made once only because the repository
    // result is cached.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        component.getContext(), module.provideLocalStore(component.getPreferences()), remoteProvider.get(),
        component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideStoreFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void show(TopSavingOfferBottomSheetFragment fragment) {
    // Every call hands over the same factory instance from the cached provider.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      // A null argument is rejected here at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OfferSheetListener build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      // Each build makes a new ShopModule and component, so two built components share no cached
      // objects. A missing appComponent makes checkBuilderRequirement throw IllegalStateException.
      return new DaggerTopSavingOfferBottomSheetComponent(new ShopModule(), appComponent);
    }
  }
}

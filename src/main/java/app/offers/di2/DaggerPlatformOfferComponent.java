/*
 * Builds the view model factory for MelviToOfferFragment. Two Retrofit services, preferences and
 * Gson make the remote source; that source with context, Gson, device info, schedulers,
 * preferences and the disposable container makes the repository; the repository and container make
 * the factory. All providers are assigned in the constructor and run lazily, starting at the first
 * onClick.
 */
package app.offers.di2;

import app.core.deps.AppDependencies;
import app.offers.data.OffersRemoteSource;
import app.offers.data.OffersRepository;
import app.coupons.offers.viewmodel.OffersViewModelFactory;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.offers.OffersApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import melvito.offer.MelviToOfferFragment;

/**
 * Wires the platform offers tab (MelviToOfferFragment) from OffersModule. Every binding of the
 * module is a singleton, so each is cached once per component; values from AppDependencies are
 * fetched again on every request.
 */
public final class DaggerPlatformOfferComponent implements ClickListener {
  /**
   * Message of the NullPointerException thrown when any module method below returns null; the
   * failure appears on the first get() of that provider, not at construction.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<HomeDeliveryApi> webServiceProvider;

  private final Provider<OffersApi> offersWebServiceProvider;

  private final Provider<OffersRemoteSource> remoteProvider;

  private final Provider<OffersRepository> repositoryProvider;

  private final Provider<OffersViewModelFactory> viewModelFactoryProvider;

  private DaggerPlatformOfferComponent(final OffersModule module, final AppDependencies component) {
    // The same container reaches both the repository and the factory, because this provider is
    // cached.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.webServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideHomeDeliveryWebService(component.getRetrofit()), NOT_NULL));
    this.offersWebServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideOffersWebService(component.getRetrofit()), NOT_NULL));
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteSource(
        component.getPreferences(), webServiceProvider.get(), offersWebServiceProvider.get(), component.getGson()), NOT_NULL));
    // component.getGson() is called here and again for the remote source, once each when these
    // providers first run.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideOffersRepository(
        component.getContext(), remoteProvider.get(), component.getGson(), component.getDeviceInfo(), component.getApiService(),
        component.getPreferences(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onClick(MelviToOfferFragment fragment) {
    // Every call returns the one cached factory, so each fragment injected through this component
    // shares a repository and container.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ClickListener build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      // A new OffersModule is always used, since the builder offers no way to supply one; only the
      // app dependencies must be set.
      return new DaggerPlatformOfferComponent(new OffersModule(), appComponent);
    }
  }
}

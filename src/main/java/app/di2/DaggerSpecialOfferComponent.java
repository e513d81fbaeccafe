/*
 * The builder collects AppDependencies, and the constructor keeps it with a HomeDeliveryModule and
 * runs initialize. bind() then sets the view model factory on SpecialOffersActivity. The chain
 * feeds the local store and the remote service into the repository, then into the factory; each is
 * created on its first get() and reused after that. The local store, the repository and the
 * factory all get the same CompositeDisposable.
 */
package app.di2;

import app.cart2.DeliveryLocalStore;
import app.cart2.DeliveryRemoteService;
import app.cart2.DeliveryRepository;
import app.core.deps.AppDependencies;
import app.homedelivery.offers.viewmodel.OffersViewModelFactory;
import com.symelor.homedelivery.offers.specialOffers.view.SpecialOffersActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the special offers screen of a store from HomeDeliveryModule: the delivery sources, the special
 * offers store and its view model factory. Module-built objects are cached once per component.
 */
public final class DaggerSpecialOfferComponent implements SpecialOffersBinder {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * Held as fields so the lambdas can call the module and read core values when a provider first
   * runs.
   */
  private final HomeDeliveryModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<DeliveryLocalStore> localProvider;

  private Provider<DeliveryRemoteService> remoteProvider;

  private Provider<DeliveryRepository> repositoryProvider;

  private Provider<OffersViewModelFactory> viewModelFactoryProvider;

  private DaggerSpecialOfferComponent(HomeDeliveryModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // Reads two preference sources from the core, getPrefsStore and getPreferences, together with
    // the shared disposable.
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocalStore(component.getPrefsStore(), component.getPreferences(), disposableProvider.get()), NOT_NULL));
    // The web service and the location provider are built inline, so they belong only to this
    // cached remote service.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteService(module.provideWebService(component.getRetrofit()), component.getPreferences(), component.getGson(), module.provideLocationProvider()), NOT_NULL));
    // Joins the cached local store and remote service; its first get() is what creates them.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(component.getContext(), localProvider.get(), remoteProvider.get(), component.getApiService(), component.getPreferences(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bind(SpecialOffersActivity activity) {
    // The first call builds the chain; later activities get the same factory.
    activity.viewModelFactory = viewModelFactoryProvider.get();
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

    /**
     * The builder has no module setter, so this always makes a new HomeDeliveryModule;
     * appComponent is required, and checkBuilderRequirement throws IllegalStateException when it
     * is missing.
     */
    public SpecialOffersBinder build() {
      if (module == null) {
        this.module = new HomeDeliveryModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerSpecialOfferComponent(module, appComponent);
    }
  }
}

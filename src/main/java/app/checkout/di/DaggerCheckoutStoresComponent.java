/*
 * Builds the checkout stores screen's objects on first use and gives CheckoutStoresActivity its
 * view model factory and payments helper. Builder.build checks that AppDependencies is set and
 * passes it, with a CheckoutModule, to the constructor, whose initialize call sets up five chained
 * providers. Nothing is built until inject first asks for the view model factory. That request
 * pulls the repository, which in turn pulls the local source, the remote source and the
 * CompositeDisposable they share.
 */
package app.checkout.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.cart.repository3.CheckoutLocalDataSource;
import app.cart.repository3.CheckoutRemoteDataSource;
import app.cart.repository3.CheckoutRepository;
import app.core.deps.AppDependencies;
import app.payment.PaymentLauncher;
import checkout.viewmodel.CheckoutViewModelFactory;
import com.symelor.homedelivery.checkout.view.CheckoutStoresActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the checkout screen from CheckoutModule: local and remote sources, the checkout
 * repository and its view model factory, and the payment launcher. Module-built objects are
 * cached once per component; values from AppDependencies are fetched again on every request.
 */
public final class DaggerCheckoutStoresComponent implements CheckoutStoresInjector {
  /**
   * Message of the NullPointerException thrown when a module method returns null; every module
   * result in this class is checked with it.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final CheckoutModule module;

  private final AppDependencies component;

  /**
   * Because this provider caches its result, the local source, the repository and the view model
   * factory from one component all get the same CompositeDisposable.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<CheckoutLocalDataSource> localProvider;

  private Provider<CheckoutRemoteDataSource> remoteProvider;

  private Provider<CheckoutRepository> repositoryProvider;

  private Provider<CheckoutViewModelFactory> viewModelFactoryProvider;

  private DaggerCheckoutStoresComponent(CheckoutModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The five databases are built inside this lambda from a Context fetched at the first get().
    // Each module database method therefore runs once per component, and later calls get the
    // cached source.
    this.localProvider = DoubleCheck.provider(() -> {
      Context context = component.getContext();
      return Preconditions.checkNotNull(module.provideCheckoutLocalSource(
          module.provideAddressDatabase(context), module.provideMemberDatabase(context),
          module.provideShortAddressDatabase(context), module.provideAllAddressDatabase(context),
          module.provideShowCaseDatabase(context), component.getPreferences(), component.getPrefsStore(),
          disposableProvider.get()), NOT_NULL);
    });
    // getRetrofit is called once for each of the four web services. Whether they share one
    // Retrofit depends on what AppDependencies returns.
    this.remoteProvider = DoubleCheck.provider(() -> {
      Context context = component.getContext();
      return Preconditions.checkNotNull(module.provideCheckoutRemoteSource(context,
          module.provideHomeDeliveryWebService(component.getRetrofit()),
          module.provideMemberWebService(component.getRetrofit()),
          module.provideOffersWebService(component.getRetrofit()),
          module.providePaymentsWebService(component.getRetrofit()),
          module.provideDeliveryLocationProvider(), component.getPreferences(), component.getGson()), NOT_NULL);
    });
    this.repositoryProvider = DoubleCheck.provider(() -> {
      Context context = component.getContext();
      SharedPreferences preferences = component.getPreferences();
      // provideDeliveryLocationProvider is called here a second time instead of being shared with
      // the remote source. getApiService is also called twice, once for the repository and once
      // for the data helper.
      return Preconditions.checkNotNull(module.provideCheckoutRepository(context, localProvider.get(),
          remoteProvider.get(), module.provideDeliveryLocationProvider(), component.getApiService(), preferences,
          component.getDeviceInfo(), disposableProvider.get(),
          module.provideCheckoutDataHelper(context, component.getEditor(), component.getApiService())), NOT_NULL);
    });
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideCheckoutPresenter(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CheckoutStoresActivity activity) {
    // The first call sets off the whole chain of providers. A second inject from the same
    // component hands out the same factory instance.
    activity.vmFactory = viewModelFactoryProvider.get();
    // This value is not cached in a provider, so provideScheduler runs on every inject and each
    // activity gets that call's own return value.
    activity.paymentsHelper = Preconditions.checkNotNull(module.provideScheduler(), NOT_NULL);
  }

  public static final class Builder {
    private CheckoutModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      // A null is rejected here with a NullPointerException, so the error shows up at this call
      // and not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CheckoutStoresInjector build() {
      // Falls back to a new CheckoutModule when the builder holds none.
      if (module == null) {
        this.module = new CheckoutModule();
      }
      // Throws IllegalStateException if appComponent was never set, so no component can exist
      // without AppDependencies.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerCheckoutStoresComponent(module, appComponent);
    }
  }
}

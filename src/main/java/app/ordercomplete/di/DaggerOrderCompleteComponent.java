/*
 * Builds the order-complete objects and hands them to OrderCompleteFragment. The providers form a
 * chain: the view model factory reads the repository, and the repository reads the remote data
 * source and the shared CompositeDisposable. Each object is created on its first get() and reused
 * afterwards. AppDependencies values such as Retrofit, preferences and Gson are read only while a
 * provider is first built.
 */
package app.ordercomplete.di;

import app.analytics.order.OrderCompleteRepository;
import app.analytics.order.RemoteDataSource;
import app.core.deps.AppDependencies;
import app.order.details.viewmodel.OrderDetailsViewModelFactory;
import com.symelor.homedelivery.orderComplete.view.OrderCompleteFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The order-complete graph: OrderCompleteModule over AppDependencies, handing OrderCompleteFragment
 * its OrderDetailsViewModelFactory and the payment launcher.
 */
public final class DaggerOrderCompleteComponent implements OrderCompleteComponent {
  /**
   * Message of the NullPointerException that checkNotNull throws when a module method returns
   * null, so a null shows up on the first get() rather than later.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final OrderCompleteModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<OrderCompleteRepository> repositoryProvider;

  private final Provider<OrderDetailsViewModelFactory> viewModelFactoryProvider;

  private DaggerOrderCompleteComponent(final OrderCompleteModule module, final AppDependencies component) {
    this.module = module;
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The four web services are created inline from Retrofit. They exist only inside this remote
    // source, and no other provider shares them.
    this.remoteDataSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(
        module.provideHomeDeliveryWebService(component.getRetrofit()), module.provideStoresWebService(component.getRetrofit()),
        module.providePaymentsWebService(component.getRetrofit()), module.provideOffersWebService(component.getRetrofit()),
        component.getPreferences(), component.getGson(), module.provideDeliveryLocationProvider()), NOT_NULL));
    // provideLocalDataSource is called inline, so the local source has no cache of its own. It
    // still receives the same CompositeDisposable instance that the repository and the view model
    // factory get.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        component.getContext(),
        module.provideLocalDataSource(disposableProvider.get(), component.getPrefsStore(), component.getPreferences()),
        remoteDataSourceProvider.get(), component.getPreferences(), component.getApiService(), component.getGson(),
        component.getDeviceInfo(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideOrderCompleteViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderCompleteFragment fragment) {
    // Every inject gets the same cached factory. The payments config on the next line is asked of
    // the module again on each inject and is not cached.
    fragment.vmFactory = viewModelFactoryProvider.get();
    fragment.paymentsHelper = Preconditions.checkNotNull(module.provideDefaultConfig(), NOT_NULL);
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Always uses a fresh OrderCompleteModule. build() throws IllegalStateException if
     * appComponent was never set.
     */
    public OrderCompleteComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerOrderCompleteComponent(new OrderCompleteModule(), appComponent);
    }
  }
}

/*
 * Builds the orders tab's objects on demand through cached providers: one CompositeDisposable per
 * component, a repository built from HomeModule and AppDependencies values, and a view model
 * factory over both. attachView hands the fragment that factory; the first call builds the chain
 * and later calls reuse it.
 */
package app.home.di;

import app.core.deps.AppDependencies;
import app.home.data.HomeDeliveryRepository;
import app.ordercomplete.viewmodel.OrderCompleteViewModelFactory;
import com.symelor.homedelivery.order.home.view.OrdersHomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The orders tab's graph: HomeModule over AppDependencies, handing OrdersHomeFragment its
 * OrderCompleteViewModelFactory.
 */
public final class DaggerOrdersHomeComponent implements HomeListener {
  /**
   * Message of the NullPointerException thrown when a provide method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<HomeDeliveryRepository> repositoryProvider;

  private final Provider<OrderCompleteViewModelFactory> viewModelFactoryProvider;

  private DaggerOrdersHomeComponent(final HomeModule module, final AppDependencies component) {
    // Assigned first because the later lambdas read it; DoubleCheck keeps the first value built
    // and returns it on every later get.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The member state repository and remote source are built inside this lambda, so they exist
    // only as parts of the one cached repository.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        component.getContext(),
        module.provideMemberStateRepository(module.provideMemberDatabase(component.getContext()), component.getPreferences()),
        module.provideRemoteSource(module.provideWebService(component.getRetrofit()), component.getPreferences(),
            component.getGson(), module.provideDeliveryLocationProvider()),
        component.getApiService(), component.getDeviceInfo(), component.getPreferences(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void attachView(OrdersHomeFragment currentView) {
    currentView.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeListener build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerOrdersHomeComponent(new HomeModule(), appComponent);
    }
  }
}

/*
 * Injects the in-process orders bottom sheet with its view model factory, built from a new
 * HomeDeliveryModule and AppDependencies. Three DoubleCheck providers chain the disposables, the
 * order repository and the factory. Each is built once on first use, and the repository and
 * factory share one CompositeDisposable.
 */
package home.delivery.module;

import app.core.deps.AppDependencies;
import app.dratetec.sheet.DrateTecBottomSheet;
import app.orders.viewmodel.OrdersViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import home.delivery.order.OrderRepository;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The in-process orders sheet's graph: HomeDeliveryModule over AppDependencies, handing
 * DrateTecBottomSheet its OrdersViewModelFactory.
 */
public final class DaggerDrateTecComponent implements HomeDeliveryListener {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<OrdersViewModelFactory> viewModelFactoryProvider;

  private DaggerDrateTecComponent(final HomeDeliveryModule module, final AppDependencies component) {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The local source, web service, location provider and remote source are built inline and not
    // kept separately; they exist only inside the one cached repository.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        module.provideLocalSource(),
        module.provideRemoteSource(module.provideWebService(component.getRetrofit()), module.provideLocationProvider(),
            component.getPreferences(), component.getGson()),
        component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideDeliveryViewModel(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void accept(DrateTecBottomSheet sheet) {
    // Every accept gets the same factory instance; the first call triggers the whole chain.
    sheet.vmFactory = viewModelFactoryProvider.get();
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
     * There is no module setter, so the component is always built with a fresh HomeDeliveryModule.
     */
    public HomeDeliveryListener build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerDrateTecComponent(new HomeDeliveryModule(), appComponent);
    }
  }
}

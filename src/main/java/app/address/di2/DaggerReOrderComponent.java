/*
 * Every provider in the constructor is wrapped in DoubleCheck, so each object is built on its
 * first get() and then reused for the life of the component. The repository and the view-model
 * factory both read disposableProvider, so they share one CompositeDisposable. Builder.build
 * insists on AppDependencies and makes a new AddressModule for each component.
 */
package app.address.di2;

import app.address.data2.DeliveryRepository;
import app.core.deps.AppDependencies;
import app.reorder.viewmodel.ReOrderViewModelFactory;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.homedelivery.reOrder.view.ReOrderFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The re-order graph: AddressModule over AppDependencies, handing ReOrderFragment its
 * ReOrderViewModelFactory.
 */
public final class DaggerReOrderComponent implements ReOrderViewListener {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private final Provider<DeliveryRepository> repositoryProvider;

  private final Provider<ReOrderViewModelFactory> viewModelFactoryProvider;

  private DaggerReOrderComponent(final AddressModule module, final AppDependencies component) {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.homeDeliveryApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideHomeDeliveryWebService(component.getRetrofit()), NOT_NULL));
    // The address database, local source, remote source and address web service are built inline,
    // not cached on their own, yet each is created only once because this enclosing provider keeps
    // its first result.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideDeliveryRepository(
        module.provideAddressLocalSource(module.provideAddressDatabase(component.getContext())),
        module.provideAddressRemoteSource(homeDeliveryApiProvider.get(), component.getPreferences(),
            module.provideAddressWebService(component.getRetrofit()), component.getGson()),
        component.getApiService(), disposableProvider.get(), module.provideDeliveryLocationProvider()), NOT_NULL));
    // Getting the factory first builds the repository and the disposable, so the whole chain is
    // created on the first bindReOrderView.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideAddressPresenter(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void bindReOrderView(ReOrderFragment fragment) {
    // Each call hands out the same cached factory, so fragments bound by one component share it.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ReOrderViewListener build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerReOrderComponent(new AddressModule(), appComponent);
    }
  }
}

/*
 * Builds the dispute-raising screen's graph from a DisputeModule over the app-wide AppDependencies
 * and sets a view model factory on DeliveryDisputeRaiseFragment. The constructor wraps three
 * module calls in DoubleCheck, so the disposable, the repository and the factory are each made on
 * first use and then reused by this component. The repository and the factory share the one
 * disposable.
 */
package app.delivery.dispute.di;

import app.core.deps.AppDependencies;
import app.delivery.dispute.data.DisputeRepository;
import app.delivery.dispute.viewmodel.DisputeViewModelFactory;
import com.symelor.homedelivery.deliveryDisputeRaise.view.DeliveryDisputeRaiseFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The delivery dispute graph: DisputeModule over AppDependencies, handing
 * DeliveryDisputeRaiseFragment its DisputeViewModelFactory.
 */
public final class DaggerDeliveryDisputeComponent implements DisputeRaiseListener {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<DisputeRepository> repositoryProvider;

  private final Provider<DisputeViewModelFactory> viewModelFactoryProvider;

  private DaggerDeliveryDisputeComponent(final DisputeModule module, final AppDependencies component) {
    // The fields are final and are read inside later lambdas, so Java only accepts them assigned
    // in this order.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The web service and remote source are built inline, so they exist only inside this one
    // cached repository.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        module.provideRemoteSource(module.provideWebService(component.getRetrofit()), component.getPreferences(), component.getGson()),
        component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onDisputeRaiseRequested(DeliveryDisputeRaiseFragment fragment) {
    // The first call creates the whole chain; later calls hand the same factory to each new
    // fragment.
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

    /**
     * Always uses a new DisputeModule; appComponent must be set, or checkBuilderRequirement throws
     * IllegalStateException.
     */
    public DisputeRaiseListener build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerDeliveryDisputeComponent(new DisputeModule(), appComponent);
    }
  }
}

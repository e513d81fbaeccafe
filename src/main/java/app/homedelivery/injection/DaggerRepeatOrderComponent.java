/*
 * Builds the repeat-order screen's view model factory lazily through cached providers: one
 * CompositeDisposable per component, a repository over remote and local sources made inside its
 * lambda, and a factory over the repository and disposable. inject sets the fragment's factory;
 * every call reuses the one built first.
 */
package app.homedelivery.injection;

import app.cart.presenter.HomeDeliveryRepository;
import app.core.deps.AppDependencies;
import app.homedelivery.cart.viewmodel.CartViewModelFactory;
import com.symelor.homedelivery.repeatorder.view.RepeatOrderFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The repeat-order graph: HomeDeliveryModule over AppDependencies, handing RepeatOrderFragment its
 * CartViewModelFactory.
 */
public final class DaggerRepeatOrderComponent implements RepeatOrderInjector {
  /**
   * Message of the NullPointerException thrown when a provide method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<HomeDeliveryRepository> repositoryProvider;

  private final Provider<CartViewModelFactory> viewModelFactoryProvider;

  private DaggerRepeatOrderComponent(final HomeDeliveryModule module, final AppDependencies component) {
    // Assigned first because the repository and factory lambdas read it.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The remote and local sources are not cached on their own; they are made once, as parts of
    // the cached repository.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        module.provideRemoteSource(component.getPreferences(), component.getGson(),
            module.provideHomeDeliveryWebService(component.getRetrofit())),
        module.provideLocalSource(component.getPreferences(), component.getPrefsStore(), disposableProvider.get()),
        component.getApiService(), disposableProvider.get(), component.getContext()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RepeatOrderFragment fragment) {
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

    public RepeatOrderInjector build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      // The module is always new here, as the builder has no way to supply one.
      return new DaggerRepeatOrderComponent(new HomeDeliveryModule(), appComponent);
    }
  }
}

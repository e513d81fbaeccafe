/*
 * Gives CheckoutStoreAddProductFragment a view model factory built on first use. Builder.build
 * requires AppDependencies and makes a new CheckoutModule for it. The constructor then sets three
 * cached providers in order: the disposable, the repository and the factory. attachView pulls the
 * factory, which pulls the repository. The local source, remote source and web service are built
 * inside the repository's lambda.
 */
package app.checkout.di2;

import app.cart.CheckoutRepository;
import app.core.deps.AppDependencies;
import app.list.viewmodel.RepositoryViewModelFactory;
import com.symelor.homedelivery.checkoutStoreAddProduct.view.CheckoutStoreAddProductFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the checkout "add products of this store" screen from CheckoutModule. The repository and
 * the view model factory share one CompositeDisposable, cached per component.
 */
public final class DaggerCheckoutStoreAddProductComponent implements CheckoutViewBinder {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<CheckoutRepository> repositoryProvider;

  private final Provider<RepositoryViewModelFactory> viewModelFactoryProvider;

  private DaggerCheckoutStoreAddProductComponent(final CheckoutModule module, final AppDependencies component) {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The local source, remote source and web service exist only inside the cached repository, so
    // each is created once per component. The preferences, Retrofit, Gson and ApiService are read
    // from AppDependencies at that first get().
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCheckoutRepository(
        module.provideLocalDataSource(),
        module.provideRemoteDataSource(component.getPreferences(), module.provideWebService(component.getRetrofit()), component.getGson()),
        component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideCheckoutPresenter(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void attachView(CheckoutStoreAddProductFragment view) {
    // Later attachView calls on the same component hand out the same factory instance.
    view.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CheckoutViewBinder build() {
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      // Each build gives its component its own CheckoutModule instance.
      return new DaggerCheckoutStoreAddProductComponent(new CheckoutModule(), appComponent);
    }
  }
}

/*
 * Builds a CartHomeViewModelFactory and sets it on ClearCartBottomSheetFragment.vmf in
 * onClearCartResult. The builder needs an AppDependencies and creates the CartModule itself. The
 * constructor lays out a chain of web service, then remote source, then repository, then factory,
 * and nothing in it runs until the first onClearCartResult asks for the factory.
 */
package cart.clear.view.di;

import app.core.deps.AppDependencies;
import cart.clear.data.CartRemoteSource;
import cart.clear.data.CartRepository;
import cart.clear.di.CartModule;
import cart.clear.di.ClearCartCallback;
import cart.home.viewmodel.CartHomeViewModelFactory;
import com.melvito.cart.clearCart.view.view.ClearCartBottomSheetFragment;
import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the clear-cart sheet from CartModule. The module's objects are cached once per component,
 * so the repository and the view model factory share one CompositeDisposable, as CartModule asks.
 * Values from AppDependencies are fetched again on every request.
 */
public final class DaggerClearCartComponent implements ClearCartCallback {
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<HomeDeliveryApi> webServiceProvider;

  private Provider<CartRemoteSource> remoteProvider;

  private Provider<CartRepository> repositoryProvider;

  private Provider<CartHomeViewModelFactory> viewModelFactoryProvider;

  private DaggerClearCartComponent(final CartModule module, final AppDependencies component) {
    // checkNotNull wraps the module's result, so a provide method that returns null fails on the
    // first get with this message.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.createCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
    // Retrofit is read only when the web service is first needed, while the remote source is being
    // built.
    this.webServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideWebService(component.getRetrofit()), "Cannot return null from a non-@Nullable @Provides method"));
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideCartRemote(component.getPreferences(), webServiceProvider.get(), component.getGson()),
        "Cannot return null from a non-@Nullable @Provides method"));
    // The context and api service are read from component at the moment the repository is first
    // built, and the cache keeps that one result afterwards.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideCartRepository(component.getContext(), remoteProvider.get(), component.getApiService(), disposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideCartInteractor(repositoryProvider.get(), disposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onClearCartResult(ClearCartBottomSheetFragment fragment) {
    // The first call builds the whole chain. Later calls, even for other fragments, get the same
    // factory instance.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    /**
     * No builder method sets this, so build always creates a new CartModule.
     */
    private CartModule module;

    private AppDependencies component;

    private Builder() {
    }

    public Builder setComponent(AppDependencies component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ClearCartCallback build() {
      if (module == null) {
        this.module = new CartModule();
      }
      // Throws an IllegalStateException when setComponent was not called.
      Preconditions.checkBuilderRequirement(component, AppDependencies.class);
      return new DaggerClearCartComponent(module, component);
    }
  }
}

package app.di.storecategory;

import app.shop.home.StoreViewRepository;
import app.store.viewmodel2.StoreListViewModelFactory;
import f.a.Preconditions;
import i.a.Provider;

/**
 * Builds the StoreListViewModelFactory the fragment receives, from the view repository and the
 * same h.a.y.b provider given to the repositories.
 */
public final class PresenterFactory implements Provider {
  private final StoreModule component;

  private final Provider<StoreViewRepository> viewModelProvider;

  private final Provider<h.a.y.b> disposableProvider;

  public PresenterFactory(StoreModule component,
      Provider<StoreViewRepository> viewModelProvider, Provider<h.a.y.b> disposableProvider) {
    this.component = component;
    this.viewModelProvider = viewModelProvider;
    this.disposableProvider = disposableProvider;
  }

  public static PresenterFactory create(StoreModule component,
      Provider<StoreViewRepository> viewModelProvider, Provider<h.a.y.b> disposableProvider) {
    return new PresenterFactory(component, viewModelProvider, disposableProvider);
  }

  public static StoreListViewModelFactory providePresenter(StoreModule instance,
      StoreViewRepository viewModel, h.a.y.b disposable) {
    return Preconditions.checkNotNull(instance.provideStoreViewModelFactory(viewModel, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the view repository first, then the h.a.y.b value. A null from the module fails in
   * providePresenter.
   */
  @Override
  public StoreListViewModelFactory get() {
    return providePresenter(component, viewModelProvider.get(), disposableProvider.get());
  }
}

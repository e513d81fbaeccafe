package app.di.storecategory;

import app.shop.home.StoreViewRepository;
import app.store.viewmodel2.StoreListViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the StoreListViewModelFactory the fragment receives, from the view repository and the
 * same io.reactivex.disposables.CompositeDisposable provider given to the repositories.
 */
public final class PresenterFactory implements Provider {
  private final StoreModule component;

  private final Provider<StoreViewRepository> storeViewRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public PresenterFactory(StoreModule component,
      Provider<StoreViewRepository> storeViewRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.component = component;
    this.storeViewRepositoryProvider = storeViewRepositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  public static PresenterFactory create(StoreModule component,
      Provider<StoreViewRepository> storeViewRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new PresenterFactory(component, storeViewRepositoryProvider, disposableProvider);
  }

  public static StoreListViewModelFactory providePresenter(StoreModule instance,
      StoreViewRepository storeViewRepository, io.reactivex.disposables.CompositeDisposable disposable) {
    return Preconditions.checkNotNull(instance.provideStoreViewModelFactory(storeViewRepository, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the view repository first, then the io.reactivex.disposables.CompositeDisposable value. A null from the module fails in
   * providePresenter.
   */
  @Override
  public StoreListViewModelFactory get() {
    return providePresenter(component, storeViewRepositoryProvider.get(), disposableProvider.get());
  }
}

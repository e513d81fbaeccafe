/*
 * Supplies the ViewModelFactory by passing the resolved CartRepository and CompositeDisposable to
 * the module's provideViewModelFactory, and fails fast if the module returns null.
 */
package app.cart.di;

import app.product.repository.CartRepository;

import app.product.viewmodel.ViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ViewModelFactory through the module from the CartRepository.
 */
public final class CartPresenterFactory implements Provider<ViewModelFactory> {
  private final CreateCustomProductModule module;

  private final Provider<CartRepository> repository;

  /**
   * Passed in separately from the repository, so the view model factory and the repository each
   * receive a reference to the disposable.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposable;

  public CartPresenterFactory(CreateCustomProductModule module,
      Provider<CartRepository> repository, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    this.module = module;
    this.repository = repository;
    this.disposable = disposable;
  }

  /**
   * Static creator used by the component; it does the same as calling the constructor.
   */
  public static CartPresenterFactory create(CreateCustomProductModule module,
      Provider<CartRepository> repository, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    return new CartPresenterFactory(module, repository, disposable);
  }

  public static ViewModelFactory provideCartPresenter(CreateCustomProductModule instance,
      CartRepository repository, io.reactivex.disposables.CompositeDisposable disposable) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(repository, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelFactory get() {
    // In the component, both inputs are DoubleCheck providers. So the io.reactivex.disposables.CompositeDisposable passed here is the
    // same instance already given to the repository.
    return provideCartPresenter(module, repository.get(), disposable.get());
  }
}

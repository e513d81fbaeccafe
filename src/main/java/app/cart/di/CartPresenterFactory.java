package app.cart.di;

import app.product.repository.CartRepository;

import app.product.viewmodel.ViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ViewModelFactory through the module. The field "calculator" holds the CartRepository, not
 * a separate calculator type.
 */
public final class CartPresenterFactory implements Provider<ViewModelFactory> {
  private final CreateCustomProductModule module;

  private final Provider<CartRepository> calculator;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposable;

  public CartPresenterFactory(CreateCustomProductModule module,
      Provider<CartRepository> calculator, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    this.module = module;
    this.calculator = calculator;
    this.disposable = disposable;
  }

  public static CartPresenterFactory create(CreateCustomProductModule module,
      Provider<CartRepository> calculator, Provider<io.reactivex.disposables.CompositeDisposable> disposable) {
    return new CartPresenterFactory(module, calculator, disposable);
  }

  public static ViewModelFactory provideCartPresenter(CreateCustomProductModule instance,
      CartRepository calculator, io.reactivex.disposables.CompositeDisposable disposable) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(calculator, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModelFactory get() {
    // In the component, both inputs are DoubleCheck providers. So the io.reactivex.disposables.CompositeDisposable passed here is the
    // same instance already given to the repository.
    return provideCartPresenter(module, calculator.get(), disposable.get());
  }
}

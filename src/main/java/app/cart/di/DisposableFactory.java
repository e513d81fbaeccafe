package app.cart.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of io.reactivex.disposables.CompositeDisposable from the module. Each get() calls the module again, so sharing one instance
 * depends on the DoubleCheck wrapper in the component.
 */
public final class DisposableFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final CreateCustomProductModule module;

  public DisposableFactory(CreateCustomProductModule module) {
    this.module = module;
  }

  public static io.reactivex.disposables.CompositeDisposable provideDisposable(CreateCustomProductModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DisposableFactory create(CreateCustomProductModule module) {
    return new DisposableFactory(module);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideDisposable(module);
  }
}
